/*
 * Runs a card-matching game in levels and speaks an animal's name aloud when a pair is found.
 * setupBoard builds, shuffles and adds FlipCards to the grid, and their click handler uses
 * selectedId to remember the first face-up card of a pair. A match disables both cards and adds to
 * matchCount, while a mismatch flips both back after half a second. When matchCount reaches the
 * level's target, the next board is built after two seconds, and after level 7 MainActivity is
 * started. The text-to-speech engine is created in onCreate, configured in onInit and shut down in
 * onDestroy.
 */
package com.lordetia.animal_for_kids.animal_sounds;

import a.b.k.l;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridLayout;

import app.games.FlipCard;

import com.lordetia.animal_for_kids.animal_sounds.Activities.MainActivity;

import java.util.Locale;

public class Activity_MatchingQuiz extends l implements TextToSpeech.OnInitListener {
    /**
     * View id of the card waiting for its partner, or 0 when no card is waiting.
     */
    public int selectedId;
    public GridLayout cardGrid;
    /**
     * Never reset between levels, so each level's maxMatch is a running total.
     */
    public int matchCount;
    public int mismatchCount;
    public int level;
    public TextToSpeech tts;

    /**
     * Must stay index-aligned with cardNames, since a matched card's spoken name is found by its
     * position here.
     */
    public int cardImages[]={
            R.drawable.puzzle_antelope,
            R.drawable.puzzle_bee,
            R.drawable.puzzle_butterfly,
            R.drawable.puzzle_camel,
            R.drawable.puzzle_chick,
            R.drawable.puzzle_crow,
            R.drawable.puzzle_dog,
            R.drawable.puzzle_dolphin,
            R.drawable.puzzle_goose,
            R.drawable.puzzle_grasshopper,
            R.drawable.puzzle_horse,
            R.drawable.puzzle_koala,
            R.drawable.puzzle_leopard,
            R.drawable.puzzle_monkey,
            R.drawable.puzzle_octopus,
            R.drawable.puzzle_scorpion,
            R.drawable.puzzle_shark,
            R.drawable.puzzle_zebra,
    };
    public String cardNames[] = {
            "antelope",
            "bee",
            "butterfly",
            "camel",
            "chick",
            "crow",
            "dog",
            "dolphin",
            "goose",
            "grasshopper",
            "horse",
            "koala",
            "leopard",
            "monkey",
            "octopus",
            "scorpion",
            "shark",
            "zebra",
    };

    public Activity_MatchingQuiz(){
        selectedId = 0;
        matchCount = 0;
        mismatchCount = 0;
        level = 1;
    }

    /**
     * maxMatch is compared with the cumulative matchCount. Level 1 ends at 2 pairs, so level 2,
     * with maxMatch 6, needs 4 more pairs, which its 8 cards supply. Every later level adds 6
     * pairs on 12 cards.
     */
    public void setupBoard(int imageSet, final int maxMatch, int levelCardSize){
        cardGrid = findViewById(R.id.glCards);
        final FlipCard[] cards = new FlipCard[levelCardSize];
        for(int i=1 ; i<=levelCardSize ; i++){
            cards[i-1] = new FlipCard(this, i, imageSet);
            cards[i-1].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final FlipCard card = (FlipCard)view;
                    card.flip();
                    if (selectedId > 0) {
                        final FlipCard firstCard = findViewById(selectedId);
                        // The id check stops a card tapped twice from counting as its own pair.
                        if (card.faceResId == firstCard.faceResId && card.getId() != firstCard.getId()) {
                            card.enabled = false;
                            firstCard.enabled = false;

                            // Speak names
                            for (int j = 0; j < cardNames.length; j++) {
                                if (card.faceResId == cardImages[j]) {
                                    speakName(cardNames[j]); // Speak the name of the matched card
                                }
                            }
                            ++matchCount;
                            selectedId = 0;
                            if (matchCount == maxMatch) {
                            try {
                                Handler handler = new Handler(Looper.getMainLooper());
                                // The two-second delay keeps the last pair on screen while its
                                // name is spoken, before the grid is cleared and rebuilt.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        cardGrid.removeAllViews();
                                        // level still holds the finished level here, so each
                                        // branch builds the next board and then advances level; at
                                        // level 7 no board is built and MainActivity is started
                                        // instead.
                                        if(level==1) {
                                            setupBoard(2, 6, 8);
                                            level = 2;
                                        }
                                        else if(level==2) {
                                            setupBoard(3, 12, 12);
                                            level = 3;
                                        }
                                        else if(level==3) {
                                            setupBoard(4, 18, 12);
                                            level = 4;
                                        }
                                        else if(level==4) {
                                            setupBoard(5, 24, 12);
                                            level = 5;
                                        }
                                        else if(level==5) {
                                            setupBoard(6, 30, 12);
                                            level = 6;
                                        }
                                        else if(level==6) {
                                            setupBoard(7, 36, 12);
                                            level = 7;
                                        }
                                        else if(level==7) {
                                            startActivity(new Intent(Activity_MatchingQuiz.this, MainActivity.class));
                                        }

                                    }
                                }, 2000);
                                return;
                            }
                            catch (Throwable e) {
                                e.printStackTrace();
                                return;
                            }
                        }
                            return;
                        }
                        // The half-second delay shows the second card before both turn face down
                        // again; selectedId is cleared at once, so the next tap starts a new pair.
                        final Handler handler2 = new Handler();
                        handler2.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                card.flip();
                                firstCard.flip();
                            }
                        }, 500L);
                        selectedId = 0;
                        ++mismatchCount;
                    }
                    else {
                        // No card was waiting, so this one becomes the first of a pair.
                        selectedId = card.getId();
                    }
                }
            });
        }
        for (int i = 0; i < levelCardSize; ++i) {
            // Swaps each position i with a random position from 0 to levelCardSize minus 1, so the
            // cards are added to the grid in a new order on each board.
            final int j = (int)(Math.random() * levelCardSize);
            final FlipCard flipCard = cards[j];
            cards[j] = cards[i];
            cards[i] = flipCard;
        }
        for (int k = 0; k < levelCardSize; ++k) {
            cardGrid.addView(cards[k]);
        }
    }

    public void speakName(String name) {
        // QUEUE_FLUSH drops any name still being spoken, so the latest match is heard at once.
        tts.speak(name, TextToSpeech.QUEUE_FLUSH, null);
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // The no-title feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.l().d();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity__matching_quiz);
        // The engine starts asynchronously and reports back through onInit, because this activity
        // is passed as the listener.
        tts = new TextToSpeech(this, this);
        cardGrid = findViewById(R.id.glCards);
        // Level 1 uses 4 cards and ends after 2 matches.
        setupBoard(1, 2, 4);
    }

    @Override
    public void onDestroy() {
        // Releases the speech engine before the activity is torn down.
        tts.shutdown();
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.US);
            speakName("");
            // A missing or unsupported language is only logged, and the game carries on.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Language not supported");
            }
        }
    }
}
