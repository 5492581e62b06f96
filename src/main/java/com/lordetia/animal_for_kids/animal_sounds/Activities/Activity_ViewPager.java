/*
 * Builds a fullscreen landscape picture pager from one animal group, chosen by the shared static
 * AppsMenuAdapter.selectedPosition, and rearranges that group so no card keeps its listed slot. It
 * then copies each card into two adjacent entries of cards, which ImagePagerAdapter shows as
 * pages. An anonymous ViewPager.j object is passed to viewPager.a. Its three-argument method a
 * runs when positionOffset is zero: it reads cards by position, stores that card in currentAnimal
 * and speaks its name through the TextToSpeech engine, and at odd positions it also plays the
 * card's sound on a new MediaPlayer. onInit repeats the current name once the engine is ready, and
 * stopMediaPlayer stops, releases and clears the one player the activity holds.
 */
package com.lordetia.animal_for_kids.animal_sounds.Activities;

import a.b.k.l;

import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import app.games.adapters.AppsMenuAdapter;
import app.games.adapters.ImagePagerAdapter;
import app.quiz.model.QuizCard;

import com.lordetia.animal_for_kids.animal_sounds.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Shows the animals of the chosen group as pager pages in a shuffled order, two pages for each
 * animal. On every page that settles it speaks the name, and on each animal's second page it
 * also plays that animal's sound.
 */
public class Activity_ViewPager extends l implements TextToSpeech.OnInitListener
{
    /**
     * Built once in onCreate over cards; the pager's page order is the order of cards.
     */
    public ImagePagerAdapter adapter;
    /**
     * Each animal sits at two adjacent indices, 2k and 2k+1, as the same QuizCard reference. The
     * listener relies on this pairing to decide, by parity alone, whether a page also plays a
     * sound.
     */
    public ArrayList<QuizCard>cards = new ArrayList<>();

    /**
     * Looked up in onCreate before the adapter and listener are attached to it.
     */
    public ViewPager viewPager;

    /**
     * The card on the most recent settled page; null until the first one. onInit reads it, so a
     * name chosen before the speech engine was ready is still spoken once it is.
     */
    public QuizCard currentAnimal;
    /**
     * Filled for selectedPosition values 0 through 5 only; the shuffle and the card loop below use
     * it without a null check, so any other value reaches them with no list.
     */
    public ArrayList<QuizCard> animals;

    /**
     * Created in onCreate with this activity as its init listener, and shut down in onDestroy.
     */
    public TextToSpeech tts;
    public MediaPlayer mediaPlayer; // Declare MediaPlayer outside the page change listener

    @Override
    public void onBackPressed() {
        // The player is released after the base call, so a sound still playing when back is
        // pressed is stopped here rather than left running.
        super.onBackPressed();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            // Clearing the field keeps a later stopMediaPlayer call from touching a player that
            // has already been released.
            mediaPlayer = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the same flag as both value and mask turns fullscreen on without changing any
        // other window flag.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity__view_pager);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

         viewPager = findViewById(R.id.viewPager);
        // Engine setup finishes asynchronously; onInit runs later, possibly after the first page
        // has already settled and tried to speak.
        tts=new TextToSpeech(this,this);

        // Groups 1 to 5 each hold their own list. Group 0 holds the cards of all five groups in
        // another order, 101 in all (23 + 5 + 18 + 13 + 42).
        if (AppsMenuAdapter.selectedPosition == 1)
        {
            animals = new ArrayList<>();
            animals.add(new QuizCard(R.drawable.parrot, "parrot",R.raw.parrot));
            animals.add(new QuizCard(R.drawable.cockroach, "cockroach",R.raw.cockroach));
            animals.add(new QuizCard(R.drawable.quail, "quail",R.raw.quail));
            animals.add(new QuizCard(R.drawable.owl, "owl",R.raw.owl));
            animals.add(new QuizCard(R.drawable.dragonfly, "dragonfly",R.raw.dragonfly));
            animals.add(new QuizCard(R.drawable.vulture, "vulture",R.raw.vulture));
            animals.add(new QuizCard(R.drawable.flamingo, "flamingo",R.raw.flamingo));
            animals.add(new QuizCard(R.drawable.grasshopper, "grasshopper",R.raw.grasshopper));
            animals.add(new QuizCard(R.drawable.fly, "fly",R.raw.fly));
            animals.add(new QuizCard(R.drawable.bat, "bat",R.raw.bat));
            animals.add(new QuizCard(R.drawable.ostrich, "ostrich",R.raw.ostrich));
            animals.add(new QuizCard(R.drawable.peacock, "peacock",R.raw.peacock));
            animals.add(new QuizCard(R.drawable.eagle, "eagle",R.raw.eagle));
            animals.add(new QuizCard(R.drawable.stork, "stork",R.raw.stork));
            animals.add(new QuizCard(R.drawable.penguin, "penguin",R.raw.penguin));
            animals.add(new QuizCard(R.drawable.pelican, "pelican",R.raw.pelican));
            animals.add(new QuizCard(R.drawable.mosquito, "mosquito",R.raw.mosquito));
            animals.add(new QuizCard(R.drawable.woodpecker, "woodpecker",R.raw.woodpecker));
            animals.add(new QuizCard(R.drawable.bird, "bird",R.raw.bird));
            animals.add(new QuizCard(R.drawable.pigeon, "pigeon",R.raw.pigeon));
            animals.add(new QuizCard(R.drawable.bee, "bee",R.raw.bee));
            animals.add(new QuizCard(R.drawable.crow, "crow",R.raw.crow));
            animals.add(new QuizCard(R.drawable.butterfly, "butterfly",R.raw.butterfly));
        }
        else if (AppsMenuAdapter.selectedPosition == 2)
        {
            animals = new ArrayList<>();
            animals.add(new QuizCard(R.drawable.hyena, "hyena",R.raw.hyena));
            animals.add(new QuizCard(R.drawable.scorpion, "scorpion",R.raw.scorpion));
            animals.add(new QuizCard(R.drawable.meerkat, "meerkat",R.raw.meerkat));
            animals.add(new QuizCard(R.drawable.llama, "llama",R.raw.llama));
            animals.add(new QuizCard(R.drawable.camel, "camel",R.raw.camel));
        }
        else if (AppsMenuAdapter.selectedPosition == 3)
        {
            animals = new ArrayList<>();
            animals.add(new QuizCard(R.drawable.hen, "hen",R.raw.hen));
            animals.add(new QuizCard(R.drawable.pig, "pig",R.raw.pig));
            animals.add(new QuizCard(R.drawable.donkey, "donkey",R.raw.donkey));
            animals.add(new QuizCard(R.drawable.horse, "horse",R.raw.hourse));
            animals.add(new QuizCard(R.drawable.rabbit, "rabbit",R.raw.rabbit));
            animals.add(new QuizCard(R.drawable.sheep, "sheep",R.raw.sheep));
            animals.add(new QuizCard(R.drawable.duck, "duck",R.raw.duck));
            animals.add(new QuizCard(R.drawable.rooster, "rooster",R.raw.rooster));
            animals.add(new QuizCard(R.drawable.swan, "swan",R.raw.swan));
            animals.add(new QuizCard(R.drawable.dog, "dog",R.raw.dog));
            animals.add(new QuizCard(R.drawable.cat, "cat",R.raw.cat));
            animals.add(new QuizCard(R.drawable.turkey, "turkey",R.raw.turkey));
            animals.add(new QuizCard(R.drawable.goose, "goose",R.raw.goose));
            animals.add(new QuizCard(R.drawable.duckling, "duckling",R.raw.duckling));
            animals.add(new QuizCard(R.drawable.chick, "chick",R.raw.chick));
            animals.add(new QuizCard(R.drawable.cow, "cow",R.raw.cow));
            animals.add(new QuizCard(R.drawable.goat, "goat",R.raw.goat));
            animals.add(new QuizCard(R.drawable.hamster, "hamster",R.raw.hamster));
        }
        else if (AppsMenuAdapter.selectedPosition == 4)
        {
            animals = new ArrayList<>();
            animals.add(new QuizCard(R.drawable.whale, "whale",R.raw.whale));
            animals.add(new QuizCard(R.drawable.dolphin, "dolphin",R.raw.dolphin));
            animals.add(new QuizCard(R.drawable.seal, "seal",R.raw.seal));
            animals.add(new QuizCard(R.drawable.squid, "squid",R.raw.squid));
            animals.add(new QuizCard(R.drawable.lobster, "lobster",R.raw.lobster));
            animals.add(new QuizCard(R.drawable.manta, "manta",R.raw.manta));
            animals.add(new QuizCard(R.drawable.seahorse, "seahorse",R.raw.seahorse));
            animals.add(new QuizCard(R.drawable.manatee, "manatee",R.raw.manatee));
            animals.add(new QuizCard(R.drawable.turtle, "turtle",R.raw.turtle));
            animals.add(new QuizCard(R.drawable.starfish, "starfish",R.raw.starfish));
            animals.add(new QuizCard(R.drawable.crab, "crab",R.raw.crab));
            animals.add(new QuizCard(R.drawable.shark, "shark",R.raw.shark));
            animals.add(new QuizCard(R.drawable.octopus, "octopus",R.raw.octopus));
        }
        else if (AppsMenuAdapter.selectedPosition == 5)
        {
            animals = new ArrayList<>();
            animals.add(new QuizCard(R.drawable.rhinoceros, "rhinoceros",R.raw.rhinoceros));
            animals.add(new QuizCard(R.drawable.frog, "frog",R.raw.frog));
            animals.add(new QuizCard(R.drawable.snake, "snake",R.raw.snake));
            animals.add(new QuizCard(R.drawable.snail, "snail",R.raw.snail));
            animals.add(new QuizCard(R.drawable.antelope, "antelope",R.raw.antelope));
            animals.add(new QuizCard(R.drawable.dinosaur, "dinosaur ",R.raw.dinosaur));
            animals.add(new QuizCard(R.drawable.leopard, "leopard",R.raw.leopard));
            animals.add(new QuizCard(R.drawable.kangaroo, "kangaroo",R.raw.kangaroo));
            animals.add(new QuizCard(R.drawable.lion, "lion",R.raw.lion));
            animals.add(new QuizCard(R.drawable.iguana, "iguana",R.raw.iguana));
            animals.add(new QuizCard(R.drawable.buffalo, "buffalo",R.raw.buffalo));
            animals.add(new QuizCard(R.drawable.lizard, "lizard",R.raw.lizard));
            animals.add(new QuizCard(R.drawable.ant, "ant",R.raw.ant));
            animals.add(new QuizCard(R.drawable.bear, "bear",R.raw.bear));
            animals.add(new QuizCard(R.drawable.gorilla, "gorilla",R.raw.gorilla));
            animals.add(new QuizCard(R.drawable.elephant, "elephant",R.raw.elephant));
            animals.add(new QuizCard(R.drawable.hippos, "hippos",R.raw.hippos));
            animals.add(new QuizCard(R.drawable.panda, "panda",R.raw.panda));
            animals.add(new QuizCard(R.drawable.sloth, "sloth",R.raw.sloth));
            animals.add(new QuizCard(R.drawable.fox, "fox",R.raw.fox));
            animals.add(new QuizCard(R.drawable.tiger, "tiger",R.raw.tiger));
            animals.add(new QuizCard(R.drawable.reindeer, "reindeer",R.raw.reindeer));
            animals.add(new QuizCard(R.drawable.zebra, "zebra",R.raw.zebra));
            animals.add(new QuizCard(R.drawable.chimpanzee, "chimpanzee",R.raw.chimpanzee));
            animals.add(new QuizCard(R.drawable.mouse, "mouse",R.raw.mouse));
            animals.add(new QuizCard(R.drawable.crocodile, "crocodile",R.raw.crocodile));
            animals.add(new QuizCard(R.drawable.otter, "otter",R.raw.otter));
            animals.add(new QuizCard(R.drawable.worm, "worm",R.raw.worm));
            animals.add(new QuizCard(R.drawable.deer, "deer",R.raw.deer));
            animals.add(new QuizCard(R.drawable.giraffe, "giraffe",R.raw.giraffe));
            animals.add(new QuizCard(R.drawable.wolf, "wolf",R.raw.wolf));
            animals.add(new QuizCard(R.drawable.spider, "spider",R.raw.spider));
            animals.add(new QuizCard(R.drawable.porcupine, "porcupine",R.raw.porcupine));
            animals.add(new QuizCard(R.drawable.wild_boar, "wild boar",R.raw.wild_boar));
            animals.add(new QuizCard(R.drawable.chameleon, "chameleon",R.raw.chameleon));
            animals.add(new QuizCard(R.drawable.weasel, "weasel",R.raw.weasel));
            animals.add(new QuizCard(R.drawable.squirrel, "squirrel",R.raw.squirrel));
            animals.add(new QuizCard(R.drawable.toad, "toad",R.raw.toad));
            animals.add(new QuizCard(R.drawable.raccoon, "raccoon",R.raw.raccoon));
            animals.add(new QuizCard(R.drawable.koala, "koala",R.raw.koala));
            animals.add(new QuizCard(R.drawable.python, "python",R.raw.python));
            animals.add(new QuizCard(R.drawable.monkey, "monkey",R.raw.monkey));
        }
        else if (AppsMenuAdapter.selectedPosition == 0) // All animals
        {
            animals = new ArrayList<>();
            animals.add(new QuizCard(R.drawable.stork, "stork",R.raw.stork));
            animals.add(new QuizCard(R.drawable.penguin, "penguin",R.raw.penguin));
            animals.add(new QuizCard(R.drawable.pelican, "pelican",R.raw.pelican));
            animals.add(new QuizCard(R.drawable.mosquito, "mosquito",R.raw.mosquito));
            animals.add(new QuizCard(R.drawable.woodpecker, "woodpecker",R.raw.woodpecker));
            animals.add(new QuizCard(R.drawable.bird, "bird",R.raw.bird));
            animals.add(new QuizCard(R.drawable.pigeon, "pigeon",R.raw.pigeon));
            animals.add(new QuizCard(R.drawable.bee, "bee",R.raw.bee));
            animals.add(new QuizCard(R.drawable.crow, "crow",R.raw.crow));
            animals.add(new QuizCard(R.drawable.butterfly, "butterfly",R.raw.butterfly));
            animals.add(new QuizCard(R.drawable.parrot, "parrot",R.raw.parrot));
            animals.add(new QuizCard(R.drawable.cockroach, "cockroach",R.raw.cockroach));
            animals.add(new QuizCard(R.drawable.quail, "quail",R.raw.quail));
            animals.add(new QuizCard(R.drawable.owl, "owl",R.raw.owl));
            animals.add(new QuizCard(R.drawable.dragonfly, "dragonfly",R.raw.dragonfly));
            animals.add(new QuizCard(R.drawable.vulture, "vulture",R.raw.vulture));
            animals.add(new QuizCard(R.drawable.flamingo, "flamingo",R.raw.flamingo));
            animals.add(new QuizCard(R.drawable.grasshopper, "grasshopper",R.raw.grasshopper));
            animals.add(new QuizCard(R.drawable.fly, "fly",R.raw.fly));
            animals.add(new QuizCard(R.drawable.bat, "bat",R.raw.bat));
            animals.add(new QuizCard(R.drawable.ostrich, "ostrich",R.raw.ostrich));
            animals.add(new QuizCard(R.drawable.peacock, "peacock",R.raw.peacock));
            animals.add(new QuizCard(R.drawable.eagle, "eagle",R.raw.eagle));
            animals.add(new QuizCard(R.drawable.hen, "hen",R.raw.hen));
            animals.add(new QuizCard(R.drawable.pig, "pig",R.raw.pig));
            animals.add(new QuizCard(R.drawable.donkey, "donkey",R.raw.donkey));
            animals.add(new QuizCard(R.drawable.horse, "horse",R.raw.hourse));
            animals.add(new QuizCard(R.drawable.rabbit, "rabbit",R.raw.rabbit));
            animals.add(new QuizCard(R.drawable.sheep, "sheep",R.raw.sheep));
            animals.add(new QuizCard(R.drawable.duck, "duck",R.raw.duck));
            animals.add(new QuizCard(R.drawable.rooster, "rooster",R.raw.rooster));
            animals.add(new QuizCard(R.drawable.swan, "swan",R.raw.swan));
            animals.add(new QuizCard(R.drawable.dog, "dog",R.raw.dog));
            animals.add(new QuizCard(R.drawable.cat, "cat",R.raw.cat));
            animals.add(new QuizCard(R.drawable.turkey, "turkey",R.raw.turkey));
            animals.add(new QuizCard(R.drawable.goose, "goose",R.raw.goose));
            animals.add(new QuizCard(R.drawable.duckling, "duckling",R.raw.duckling));
            animals.add(new QuizCard(R.drawable.chick, "chick",R.raw.chick));
            animals.add(new QuizCard(R.drawable.cow, "cow",R.raw.cow));
            animals.add(new QuizCard(R.drawable.goat, "goat",R.raw.goat));
            animals.add(new QuizCard(R.drawable.hamster, "hamster",R.raw.hamster));
            animals.add(new QuizCard(R.drawable.hyena, "hyena",R.raw.hyena));
            animals.add(new QuizCard(R.drawable.scorpion, "scorpion",R.raw.scorpion));
            animals.add(new QuizCard(R.drawable.meerkat, "meerkat",R.raw.meerkat));
            animals.add(new QuizCard(R.drawable.llama, "llama",R.raw.llama));
            animals.add(new QuizCard(R.drawable.camel, "camel",R.raw.camel));
            animals.add(new QuizCard(R.drawable.rhinoceros, "rhinoceros",R.raw.rhinoceros));
            animals.add(new QuizCard(R.drawable.frog, "frog",R.raw.frog));
            animals.add(new QuizCard(R.drawable.snake, "snake",R.raw.snake));
            animals.add(new QuizCard(R.drawable.snail, "snail",R.raw.snail));
            animals.add(new QuizCard(R.drawable.antelope, "antelope",R.raw.antelope));
            animals.add(new QuizCard(R.drawable.dinosaur, "dinosaur",R.raw.dinosaur));
            animals.add(new QuizCard(R.drawable.leopard, "leopard",R.raw.leopard));
            animals.add(new QuizCard(R.drawable.kangaroo, "kangaroo",R.raw.kangaroo));
            animals.add(new QuizCard(R.drawable.lion, "lion",R.raw.lion));
            animals.add(new QuizCard(R.drawable.iguana, "iguana",R.raw.iguana));
            animals.add(new QuizCard(R.drawable.buffalo, "buffalo",R.raw.buffalo));
            animals.add(new QuizCard(R.drawable.lizard, "lizard",R.raw.lizard));
            animals.add(new QuizCard(R.drawable.ant, "ant",R.raw.ant));
            animals.add(new QuizCard(R.drawable.bear, "bear",R.raw.bear));
            animals.add(new QuizCard(R.drawable.gorilla, "gorilla",R.raw.gorilla));
            animals.add(new QuizCard(R.drawable.elephant, "elephant",R.raw.elephant));
            animals.add(new QuizCard(R.drawable.hippos, "hippos",R.raw.hippos));
            animals.add(new QuizCard(R.drawable.panda, "panda",R.raw.panda));
            animals.add(new QuizCard(R.drawable.sloth, "sloth",R.raw.sloth));
            animals.add(new QuizCard(R.drawable.fox, "fox",R.raw.fox));
            animals.add(new QuizCard(R.drawable.tiger, "tiger ",R.raw.tiger));
            animals.add(new QuizCard(R.drawable.reindeer, "reindeer ",R.raw.reindeer));
            animals.add(new QuizCard(R.drawable.zebra, "zebra",R.raw.zebra));
            animals.add(new QuizCard(R.drawable.chimpanzee, "chimpanzee",R.raw.chimpanzee));
            animals.add(new QuizCard(R.drawable.mouse, "mouse",R.raw.mouse));
            animals.add(new QuizCard(R.drawable.crocodile, "crocodile",R.raw.crocodile));
            animals.add(new QuizCard(R.drawable.otter, "otter",R.raw.otter));
            animals.add(new QuizCard(R.drawable.worm, "worm",R.raw.worm));
            animals.add(new QuizCard(R.drawable.deer, "deer",R.raw.deer));
            animals.add(new QuizCard(R.drawable.giraffe, "giraffe",R.raw.giraffe));
            animals.add(new QuizCard(R.drawable.wolf, "wolf",R.raw.wolf));
            animals.add(new QuizCard(R.drawable.spider, "spider",R.raw.spider));
            animals.add(new QuizCard(R.drawable.porcupine, "porcupine",R.raw.porcupine));
            animals.add(new QuizCard(R.drawable.wild_boar, "wild boar",R.raw.wild_boar));
            animals.add(new QuizCard(R.drawable.chameleon, "chameleon",R.raw.chameleon));
            animals.add(new QuizCard(R.drawable.weasel, "weasel",R.raw.weasel));
            animals.add(new QuizCard(R.drawable.squirrel, "squirrel",R.raw.squirrel));
            animals.add(new QuizCard(R.drawable.toad, "toad",R.raw.toad));
            animals.add(new QuizCard(R.drawable.raccoon, "raccoon",R.raw.raccoon));
            animals.add(new QuizCard(R.drawable.koala, "koala",R.raw.koala));
            animals.add(new QuizCard(R.drawable.python, "python",R.raw.python));
            animals.add(new QuizCard(R.drawable.monkey, "monkey",R.raw.monkey));
            animals.add(new QuizCard(R.drawable.whale, "whale",R.raw.whale));
            animals.add(new QuizCard(R.drawable.dolphin, "dolphin",R.raw.dolphin));
            animals.add(new QuizCard(R.drawable.seal, "seal",R.raw.seal));
            animals.add(new QuizCard(R.drawable.squid, "squid ",R.raw.squid));
            animals.add(new QuizCard(R.drawable.lobster, "lobster ",R.raw.lobster));
            animals.add(new QuizCard(R.drawable.manta, "manta ",R.raw.manta));
            animals.add(new QuizCard(R.drawable.seahorse, "seahorse",R.raw.seahorse));
            animals.add(new QuizCard(R.drawable.manatee, "manatee",R.raw.manatee));
            animals.add(new QuizCard(R.drawable.turtle, "turtle",R.raw.turtle));
            animals.add(new QuizCard(R.drawable.starfish, "starfish",R.raw.starfish));
            animals.add(new QuizCard(R.drawable.crab, "crab",R.raw.crab));
            animals.add(new QuizCard(R.drawable.shark, "shark ",R.raw.shark));
            animals.add(new QuizCard(R.drawable.octopus, "octopus",R.raw.octopus));
        }


        // Shuffle the animals list
        // The shuffle rewrites animals in place. unplaced is a separate copy that holds the cards
        // still waiting to be placed.
        List<QuizCard> unplaced = new ArrayList<>(animals);
        // Unseeded, so each opening of the screen gives a different order.
        Random random = new Random();

        // Each slot i takes one card from the copy, and the chosen card must not come from index
        // i. So no card stays in its first place, and every card is used exactly once. Example:
        // [A, B, C] may become [B, C, A] or [C, A, B], but never anything with A first. When only
        // the last slot's own card is left, it swaps places with a card placed earlier.
        for (int i = 0; i < animals.size(); i++) {
            int randomIndex;
            // Only the last slot can be left with nothing but its own card, since every earlier
            // slot still has at least two cards to pick from. Here nextInt(i) picks an earlier
            // slot 0..i-1 to swap with. Example with [A, B, C]: slot 0 takes B, slot 1 takes A,
            // and C is left at index 2; with r = 0, B moves to slot 2 and C to slot 0, giving [C,
            // A, B]. If nextInt(i) instead gives r = 1, A moves to slot 2 and C to slot 1, giving
            // [B, C, A]. Any list of size 1 would call nextInt(0), which throws.
            if (i == animals.size() - 1 && unplaced.get(i) != null) {
                randomIndex = random.nextInt(i);
                // This reads animals and not unplaced, because animals.get(randomIndex) is the
                // card already placed in that earlier slot, while unplaced holds null there.
                animals.set(i, animals.get(randomIndex));
                animals.set(randomIndex, unplaced.get(i));
                // The swap fills the last slot, so there is nothing left to place.
                break;
            }
            do {
                // Rejection sampling: indices are drawn until one is neither i nor already used.
                // For i below the last slot, n - i cards remain and at most one of them is at
                // index i, so a valid index always exists. When one card remains for the last
                // slot, the loop keeps retrying until it hits that single index.
                randomIndex = random.nextInt(animals.size());
            } while (randomIndex == i || unplaced.get(randomIndex) == null);

            animals.set(i, unplaced.get(randomIndex));
            // Marking the copy with null is how both the loop test and the last-slot check tell
            // used cards from waiting ones. animals itself is never nulled.
            unplaced.set(randomIndex, null);
        }

        // Iterate over the animals list
        for (int i = 0; i < animals.size(); i++) {
            // Add the animal card twice
            cards.add(animals.get(i));
            // Both pages share one QuizCard object, so the pair always shows and speaks the same
            // animal.
            cards.add(animals.get(i));
        }

        // Initialize the adapter
        adapter = new ImagePagerAdapter(this, cards);
        // From here on, the order in cards is the order of the pages, and the callback below
        // indexes cards directly by the pager's position.
        viewPager.setAdapter(adapter);

        //Speaking Animal Name
        viewPager.a(new ViewPager.j()
        {
            @Override
            public void a(int position, float positionOffset, int positionOffsetPixels)
            {
                // The pager calls this on every frame of a swipe too; only a settled page counts.
                if (positionOffset != 0) {
                    return;
                }
                // Stored in the field rather than a local, so onInit can still speak it if the
                // engine finishes starting up later.
                currentAnimal = cards.get(position);
                // Spoken on both pages of a pair, so the name is heard before the sound, and again
                // with it.
                speak(currentAnimal.name);

                // Even positions only speak the name, odd positions also play the animal sound
                if (position % 2 == 0)
                {
                    // Stop the MediaPlayer if it is playing
                    stopMediaPlayer(Activity_ViewPager.this);
                }
                else {
                    // Stopping first means the field only ever refers to the newest player;
                    // without it the old player would keep playing and would no longer be
                    // reachable to release. Example: moving from position 3 to position 5 stops
                    // the sound for 3 before the sound for 5 starts.
                    stopMediaPlayer(Activity_ViewPager.this);
                    // Each odd page gets a new player built from the card's raw resource id,
                    // because the one before it was released and cannot be restarted.
                    mediaPlayer = MediaPlayer.create(Activity_ViewPager.this, currentAnimal.soundId);
                    mediaPlayer.start();
                }

            }

            // Left empty; all page handling happens in the three-argument a above.
            @Override
            public void a(int position) {

            }

            // Left empty as well.
            @Override
            public void b(int state) {

            }
        });

    }

    // Method to stop MediaPlayer
    public static void stopMediaPlayer(Activity_ViewPager activity) {
        // The null check makes repeated calls harmless. For example, an even page settling after
        // back was pressed finds the field already null and does nothing.
        if (activity.mediaPlayer != null)
        {
            activity.mediaPlayer.stop();
            activity.mediaPlayer.release();
            // The next odd page tests for null and creates a new player, so the cleared field is
            // what signals "nothing to stop".
            activity.mediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        // Frees the speech engine before the base teardown.
        tts.shutdown();
        super.onDestroy();
    }

    @Override
    public void onInit(int status)
    {
        // On failure nothing is set up, and the names asked for so far go unheard.
        if (status== TextToSpeech.SUCCESS) {
            // The result is stored here but only checked after the pending name has been spoken,
            // so the name is still attempted in an unsupported language and the failure is just
            // logged.
            int result=tts.setLanguage(Locale.US);//ENGLISH

            if (currentAnimal != null) {
                // Covers the case where a page settled before the engine was ready, so that first
                // name is not lost.
                speak(currentAnimal.name);
            }

            // Both codes mean US English cannot be used. The code only logs this; it does not turn
            // speech off.
            if (result== TextToSpeech.LANG_MISSING_DATA || result==TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS","Language not supported");
            }
        }
    }

    public void speak(String animalName) {
        // QUEUE_FLUSH drops whatever is queued or being said, so when the child swipes quickly
        // only the latest settled page's name is heard. No extra parameters are passed.
        tts.speak(animalName, TextToSpeech.QUEUE_FLUSH, null);
    }
}
