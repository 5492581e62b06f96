/*
 * Holds four parallel tables for twenty rounds, where index i of names, imageIds, soundIds and
 * nameGrid all describe the same animal. Each nameGrid row offers four name choices and contains
 * names[i] exactly once, at a column that varies by row, so a caller can check a pick by comparing
 * it with names[i]. For example, round 2 uses the donkey image and sound, and "donkey" sits in
 * column 1 of nameGrid row 2. The arrays are public, static and not final, so any code can read or
 * replace them, and every caller sees the same data.
 */
package app.puzzle;

import com.lordetia.animal_for_kids.animal_sounds.R;

/**
 * Adding, removing or reordering an animal means editing all four arrays at the same index;
 * otherwise a picture gets paired with another animal's sound or answer row.
 */
public class AnimalCatalog {

    // Animal names in order (20 names)
    public static String[] names = {
            "koala", "camel", "donkey", "seahorse", "cockroach", "meerkat", "duckling",
            "kangaroo", "vulture", "hyena", "swan", "worm", "quail", "scorpion",
            "cow", "manatee", "toad", "llama", "rabbit", "lobster"
    };
    // Image identifiers for animals (20 images)
    public static int[] imageIds = {
            R.drawable.koala, R.drawable.camel, R.drawable.donkey, R.drawable.seahorse,
            R.drawable.cockroach, R.drawable.meerkat, R.drawable.duckling, R.drawable.kangaroo,
            R.drawable.vulture, R.drawable.hyena, R.drawable.swan, R.drawable.worm,
            R.drawable.quail, R.drawable.scorpion, R.drawable.cow, R.drawable.manatee,
            R.drawable.toad, R.drawable.llama, R.drawable.rabbit, R.drawable.lobster
    };

    // Sound identifiers for animals (20 sounds)
    public static int[] soundIds = {
            R.raw.koala, R.raw.camel, R.raw.donkey, R.raw.seahorse, R.raw.cockroach,
            R.raw.meerkat, R.raw.duckling, R.raw.kangaroo, R.raw.vulture, R.raw.hyena,
            R.raw.swan, R.raw.worm, R.raw.quail, R.raw.scorpion, R.raw.cow, R.raw.manatee,
            R.raw.toad, R.raw.llama, R.raw.rabbit, R.raw.lobster
    };

    // Name choices for each round, one of which is the animal's own name
    public static String[][] nameGrid = {
            {"koala", "leopard", "wolf", "rhinoceros"},
            {"turtle", "squid", "camel", "manta"},
            {"stork", "donkey", "antelope", "horse"},
            {"deer", "goat", "fox", "seahorse"},
            {"cockroach", "hamster", "rhinoceros", "bat"},
            {"raccoon", "mosquito", "bee", "meerkat"},
            {"duck", "duckling", "crocodile", "dolphin"},
            {"manta", "goat", "kangaroo", "zebra"},
            {"squid", "vulture", "horse", "stork"},
            {"hyena", "wolf", "leopard", "turtle"},
            {"mosquito", "bat", "swan", "hamster"},
            {"antelope", "rhinoceros", "duck", "worm"},
            {"stork", "bee", "quail", "deer"},
            {"scorpion", "raccoon", "dolphin", "zebra"},
            {"fox", "duck", "crocodile", "cow"},
            {"dolphin", "manatee", "deer", "manta"},
            {"bat", "mosquito", "toad", "bee"},
            {"goat", "llama", "squid", "horse"},
            {"hamster", "leopard", "turtle", "rabbit"},
            {"lobster", "wolf", "raccoon", "antelope"}
    };


}
