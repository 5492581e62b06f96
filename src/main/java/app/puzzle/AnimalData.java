/*
 * Supplies twenty rounds of a picture-and-name quiz as parallel static tables, where index i of
 * names, imageIds, soundIds, imageGrid and nameGrid all refer to the same target animal. imageGrid
 * row i offers four pictures and nameGrid row i offers four names. The target appears once in each
 * row, and in every row it sits in the same column in both grids. For example, row 2 holds the
 * manta image at column 1 of imageGrid, "manta" at column 1 of nameGrid, and names[2] is "manta".
 * In nameGrid the three other entries of each row are fruit names, while in imageGrid they are
 * other animals, some of which recur across rows. The fields are public, static and mutable, so
 * all callers share one copy.
 */
package app.puzzle;

import com.lordetia.animal_for_kids.animal_sounds.R;

/**
 * Keep all five arrays at twenty entries and keep the target column in step between imageGrid and
 * nameGrid. If a row is edited in one grid but not the other, the picture and its name would no
 * longer share a column. The target can be found either by locating imageIds[i] in imageGrid row i
 * or names[i] in nameGrid row i; both give the same column, as in row 7, where hyena is column 2
 * of each.
 */
public class AnimalData {

    // Image identifiers for animals, arranged in a grid
    public static int[][] imageGrid = {
            {R.drawable.ostrich, R.drawable.scorpion, R.drawable.horse, R.drawable.buffalo},
            {R.drawable.bird, R.drawable.panda, R.drawable.raccoon, R.drawable.pigeon},
            {R.drawable.monkey, R.drawable.manta, R.drawable.shark, R.drawable.manatee},
            {R.drawable.goose, R.drawable.bear, R.drawable.hamster, R.drawable.turkey},
            {R.drawable.eagle, R.drawable.meerkat, R.drawable.dragonfly, R.drawable.scorpion},
            {R.drawable.woodpecker, R.drawable.duck, R.drawable.whale, R.drawable.duckling},
            {R.drawable.dolphin, R.drawable.snake, R.drawable.fox, R.drawable.flamingo},
            {R.drawable.wild_boar, R.drawable.cat, R.drawable.hyena, R.drawable.owl},
            {R.drawable.penguin, R.drawable.hamster, R.drawable.mouse, R.drawable.donkey},
            {R.drawable.seal, R.drawable.lion, R.drawable.hippos, R.drawable.ant},
            {R.drawable.leopard, R.drawable.panda, R.drawable.elephant, R.drawable.antelope},
            {R.drawable.ant, R.drawable.sloth, R.drawable.porcupine, R.drawable.spider},
            {R.drawable.donkey, R.drawable.hippos, R.drawable.lion, R.drawable.dinosaur},
            {R.drawable.turtle, R.drawable.leopard, R.drawable.wild_boar, R.drawable.sloth},
            {R.drawable.owl, R.drawable.fox, R.drawable.swan, R.drawable.elephant},
            {R.drawable.cat, R.drawable.llama, R.drawable.ant, R.drawable.leopard},
            {R.drawable.stork, R.drawable.mouse, R.drawable.lion, R.drawable.penguin},
            {R.drawable.worm, R.drawable.squid, R.drawable.mouse, R.drawable.zebra},
            {R.drawable.octopus, R.drawable.shark, R.drawable.otter, R.drawable.crab},
            {R.drawable.bee, R.drawable.crow, R.drawable.butterfly, R.drawable.grasshopper}
    };

    // Name choices for each round, one of which is the animal's own name
    public static String[][] nameGrid = {
            {"ostrich", "apricot", "banana", "kiwi"},
            {"orange", "mango", "raccoon", "apricot"},
            {"apple", "manta", "asian pear", "orange"},
            {"kiwi", "avocado", "gooseberry", "turkey"},
            {"watermelon", "meerkat", "banana", "jamun"},
            {"woodpecker", "banana", "kiwi", "blackberry"},
            {"mango", "apple", "apricot", "flamingo"},
            {"apple", "blueberry", "hyena", "orange"},
            {"avocado", "hamster", "cherry", "grapes"},
            {"seal", "custardapple", "wood apple", "banana"},
            {"gooseberry", "apple", "mulberry", "antelope"},
            {"orange", "mango", "porcupine", "apple"},
            {"apricot", "asian pear", "guava", "dinosaur"},
            {"turtle", "jamun", "avocado", "gooseberry"},
            {"watermelon", "banana", "swan", "guava"},
            {"jamun", "llama", "kiwi", "banana"},
            {"stork", "mango", "jujube", "apricot"},
            {"mulberry", "squid", "asian pear", "orange"},
            {"kiwi", "orange", "otter", "grapes"},
            {"peach", "watermelon", "mulberry", "grasshopper"}
    };


    // Animal names in order (20 names)
    public static String[] names = {
            "ostrich", "raccoon", "manta", "turkey", "meerkat", "woodpecker", "flamingo",
            "hyena", "hamster", "seal", "antelope", "porcupine", "dinosaur", "turtle",
            "swan", "llama", "stork", "squid", "otter", "grasshopper"
    };

    // Image identifiers for animals (20 images)
    public static int[] imageIds = {
            R.drawable.ostrich, R.drawable.raccoon, R.drawable.manta, R.drawable.turkey,
            R.drawable.meerkat, R.drawable.woodpecker, R.drawable.flamingo, R.drawable.hyena,
            R.drawable.hamster, R.drawable.seal, R.drawable.antelope, R.drawable.porcupine,
            R.drawable.dinosaur, R.drawable.turtle, R.drawable.swan, R.drawable.llama,
            R.drawable.stork, R.drawable.squid, R.drawable.otter, R.drawable.grasshopper
    };

    // Sound identifiers for animals (20 sounds)
    public static int[] soundIds = {
            R.raw.ostrich, R.raw.raccoon, R.raw.manta, R.raw.turkey, R.raw.meerkat,
            R.raw.woodpecker, R.raw.flamingo, R.raw.hyena, R.raw.hamster, R.raw.seal,
            R.raw.antelope, R.raw.porcupine, R.raw.dinosaur, R.raw.turtle, R.raw.swan,
            R.raw.llama, R.raw.stork, R.raw.squid, R.raw.otter, R.raw.grasshopper
    };
}
