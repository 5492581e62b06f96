/*
 * Runs a matching game in which four front image halves, picked at random from ANIMALS, are
 * dragged onto drop zones that show back halves, and a drop counts when the animal names in the
 * two views' tags agree. setupBoard gets the indexes from pickRandomIndexes, then tags and draws
 * the drag, back and drop views. DragListener speaks the animal's name and starts the drag.
 * DropListener compares the tags, plays feedback and counts matches in matchCount. After four
 * matches, showEndDialog offers to finish or to call restartGame, which clears indexSet and
 * indexList, restores the drop zones and listeners through resetViews, and rebuilds the board.
 */
package com.lordetia.animal_for_kids.animal_sounds.Activities;

import a.b.k.l;

import android.app.Dialog;
import android.content.ClipData;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.DragEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.b.b.a.a.w.b_2;
import b.b.b.a.a.w.c;
import b.b.b.a.e.a.um2;

import com.lordetia.animal_for_kids.animal_sounds.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class CompleteTheImage extends l implements TextToSpeech.OnInitListener {
    public TextView dropImg1, dropImg2, dropImg3, dropImg4, backImg1, backImg2, backImg3, backImg4, dragImg1, dragImg2, dragImg3, dragImg4;
    /**
     * Image names are built from these entries as cut_<name>_1 and cut_<name>_2. No entry holds an
     * underscore, so splitting a tag on _ puts the whole name at index 1.
     */
    public static final String[] ANIMALS = {"deer", "dinasour", "gorilla", "horse", "lion", "parrot", "peacock", "reindeer", "rhinos", "sheep", "squirrel", "stork", "toad", "weasel", "wolf", "woodpecker", "worm", "zebra"};
    public MediaPlayer correctSound, wrongSound;
    public Set<Integer> indexSet;
    /**
     * Number of distinct animals picked per round; setupBoard reads the first four of them, so it
     * must stay at least 4.
     */
    public int imageCount = 4;
    public List<Integer> indexList;
    /**
     * Starts at 1, not 0, so it reaches 5 after the fourth correct drop, which is when
     * DropListener shows the end dialog and sets it back to 1.
     */
    public int matchCount = 1;
    public TextToSpeech textToSpeech;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_complete_the_image);

        indexSet = new HashSet<>();
        indexList = new ArrayList<>();

        // Passing this as the listener makes the engine call onInit once it has finished
        // initializing.
        textToSpeech = new TextToSpeech(this, this);

        correctSound = MediaPlayer.create(CompleteTheImage.this, R.raw.correct);
        wrongSound = MediaPlayer.create(CompleteTheImage.this, R.raw.wrong);
        dragImg1 = findViewById(R.id.dragImg1);
        dragImg2 = findViewById(R.id.dragImg2);
        dragImg3 = findViewById(R.id.dragImg3);
        dragImg4 = findViewById(R.id.dragImg4);

        // Each drag view gets its own listener; a correct drop removes the dragged view's
        // listener, which is why resetViews attaches fresh ones.
        dragImg1.setOnTouchListener(new DragListener());
        dragImg2.setOnTouchListener(new DragListener());
        dragImg3.setOnTouchListener(new DragListener());
        dragImg4.setOnTouchListener(new DragListener());

        dropImg1 = findViewById(R.id.dropImg1);
        dropImg2 = findViewById(R.id.dropImg2);
        dropImg3 = findViewById(R.id.dropImg3);
        dropImg4 = findViewById(R.id.dropImg4);

        dropImg1.setOnDragListener(new DropListener());
        dropImg2.setOnDragListener(new DropListener());
        dropImg3.setOnDragListener(new DropListener());
        dropImg4.setOnDragListener(new DropListener());

        // Must come after the drop views are looked up, since setupBoard writes tags into dropImg1
        // to dropImg4.
        setupBoard("completeImg", ANIMALS.length);
        //Add ads

        c initListener = new c() {
            @Override
            public void a(b_2 status) {
            }
        };

        um2.c().a(this, null, initListener);
    }

    /**
     * Fills the board from four distinct ANIMALS indexes; length bounds the random picks and must
     * be at least imageCount, or pickRandomIndexes never returns.
     */
    public void setupBoard(String key, int length) {
        pickRandomIndexes(length);


        // indexList must be empty here, which onCreate and restartGame ensure by creating it anew;
        // leftover entries would be read by get(0) to get(3) in place of this round's picks.
        indexList.addAll(indexSet);
        // A copy in the set's iteration order is kept for the back halves before indexList is
        // sorted, so the two rows are laid out from separately ordered lists.
        ArrayList<Integer> unsortedIndexes = new ArrayList<>(indexList);

        Collections.sort(indexList);

        dragImg1 = findViewById(R.id.dragImg1);
        dragImg2 = findViewById(R.id.dragImg2);
        dragImg3 = findViewById(R.id.dragImg3);
        dragImg4 = findViewById(R.id.dragImg4);


        // Drag views get front halves in ascending index order: picks 3, 12, 0 and 7 sort to 0, 3,
        // 7, 12, giving cut_deer_1, cut_horse_1, cut_reindeer_1 and cut_toad_1.
        String front1 = frontImageName(indexList.get(0));
        String front2 = frontImageName(indexList.get(1));
        String front3 = frontImageName(indexList.get(2));
        String front4 = frontImageName(indexList.get(3));


        // The tag carries the image name that DragListener speaks and DropListener compares, so it
        // must match the drawable name set below.
        dragImg1.setTag(front1);
        dragImg2.setTag(front2);
        dragImg3.setTag(front3);
        dragImg4.setTag(front4);

        // getIdentifier finds the drawable by name at run time and returns 0 when no drawable has
        // that name.
        dragImg1.setBackgroundResource(getResources().getIdentifier(front1, "drawable", getPackageName()));
        dragImg2.setBackgroundResource(getResources().getIdentifier(front2, "drawable", getPackageName()));
        dragImg3.setBackgroundResource(getResources().getIdentifier(front3, "drawable", getPackageName()));
        dragImg4.setBackgroundResource(getResources().getIdentifier(front4, "drawable", getPackageName()));


        backImg1 = findViewById(R.id.backImg1);
        backImg2 = findViewById(R.id.backImg2);
        backImg3 = findViewById(R.id.backImg3);
        backImg4 = findViewById(R.id.backImg4);

        String back1 = backImageName(unsortedIndexes.get(0));
        String back2 = backImageName(unsortedIndexes.get(1));
        String back3 = backImageName(unsortedIndexes.get(2));
        String back4 = backImageName(unsortedIndexes.get(3));

        backImg1.setTag(back1);
        backImg2.setTag(back2);
        backImg3.setTag(back3);
        backImg4.setTag(back4);

        // Each drop zone gets the same back-half name as the back view at its position, so a drop
        // on zone n is checked against the animal shown in backImg n.
        dropImg1.setTag(back1);
        dropImg2.setTag(back2);
        dropImg3.setTag(back3);
        dropImg4.setTag(back4);

        backImg1.setBackgroundResource(getResources().getIdentifier(back1, "drawable", getPackageName()));
        backImg2.setBackgroundResource(getResources().getIdentifier(back2, "drawable", getPackageName()));
        backImg3.setBackgroundResource(getResources().getIdentifier(back3, "drawable", getPackageName()));
        backImg4.setBackgroundResource(getResources().getIdentifier(back4, "drawable", getPackageName()));

        LinearLayout dropLayout1 = findViewById(R.id.dropLayout1);
        LinearLayout dropLayout2 = findViewById(R.id.dropLayout2);
        LinearLayout dropLayout3 = findViewById(R.id.dropLayout3);
        LinearLayout dropLayout4 = findViewById(R.id.dropLayout4);
        dropLayout1.setTag(back1);
        dropLayout2.setTag(back2);
        dropLayout3.setTag(back3);
        dropLayout4.setTag(back4);
    }

    /**
     * Starts a drag on touch-down only; other actions return false and are left to the view's
     * other handling.
     */
    public final class DragListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                // Strips the prefix and suffix to speak the bare name, so cut_deer_1 becomes deer;
                // QUEUE_FLUSH drops any speech still pending.
                String name = view.getTag().toString().toLowerCase().replace("cut_", "").replace("_1", "");
                textToSpeech.speak(name, TextToSpeech.QUEUE_FLUSH, null);
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                // The touched view itself is passed as local state, and DropListener reads it back
                // through getLocalState to get the dragged tag.
                view.startDrag(data, shadowBuilder, view, 0);
                return true;
            } else {
                return false;
            }
        }
    }

    public String backImageName(int i) {
        return new StringBuilder("cut_").append(ANIMALS[i]).append("_2").toString();

    }

    public String frontImageName(int i) {
        return new StringBuilder("cut_").append(ANIMALS[i]).append("_1").toString();
    }


    public void pickRandomIndexes(int maxNumberOfIndexes) {

        // pick imageCount distinct random indexes from 0 - maxNumberOfIndexes into indexSet
        Random rand = new Random();
        // A new set replaces the old one, so the previous round's picks are gone.
        indexSet = new HashSet<>(imageCount);
        // add only grows the set for a value not yet in it, so drawing continues until imageCount
        // distinct values in 0 to maxNumberOfIndexes - 1 are held; a bound below imageCount would
        // loop forever.
        while (indexSet.size() < imageCount) {
            while (!indexSet.add(rand.nextInt(maxNumberOfIndexes))) ;
        }
    }

    /**
     * Judges only on ACTION_DROP. It returns true for every event, including the drag start, so
     * the zone keeps receiving the later events of each drag.
     */
    public class DropListener implements View.OnDragListener {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            if (event.getAction() == DragEvent.ACTION_DROP) {
                try {
                    TextView zone = (TextView) v;
                    TextView dragged = (TextView) event.getLocalState();

                    String zoneTag = zone.getTag().toString();
                    String draggedTag = dragged.getTag().toString().toLowerCase();
                    // Splitting cut_deer_2 gives cut, deer and 2, so comparing index 1 matches
                    // animals whichever half each view holds.
                    String[] draggedParts = draggedTag.split("_");

                    String[] zoneParts = zoneTag.split("_");
                    if (!zoneParts[1].equals(draggedParts[1])) {
                        textToSpeech.speak("Wrong", TextToSpeech.QUEUE_FLUSH, null);
                        wrongSound.start();
                    } else {
                        // The zone is redrawn with the dragged animal's front half, which
                        // completes the picture.
                        String frontName = "cut_" + draggedParts[1] + "_1";
                        zone.setBackgroundResource(getResources().getIdentifier(frontName, "drawable", getPackageName()));

                        // With their listeners gone, a matched zone takes no further drops and its
                        // front half can't be dragged again until resetViews attaches new ones.
                        zone.setOnDragListener(null);
                        dragged.setOnTouchListener(null);
                        textToSpeech.speak("Correct", TextToSpeech.QUEUE_FLUSH, null);
                        correctSound.start();
                        matchCount++;

                    }
                } catch (Exception e) {
                }
            }

            // This check runs on every drag event, not only drops. Setting matchCount back to 1
            // stops it from firing again on the same drag's later events.
            if (matchCount == 5) {
                showEndDialog();
                matchCount = 1;
            }
            return true;
        }

    }

    @Override
    public void onDestroy() {
        // Frees the speech engine and both players; neither player may be started after release.
        textToSpeech.shutdown();
        correctSound.release();
        wrongSound.release();
        super.onDestroy();
    }

    @Override
    public void onInit(int i) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up button in the action bar closes this screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Order matters: fresh collections first so that addAll in setupBoard starts from empty, then
     * resetViews restores zones and listeners, then the new round is drawn.
     */
    public void restartGame() {
        indexSet = new HashSet<>();
        indexList = new ArrayList<>();
        resetViews();
        setupBoard("completeImg", ANIMALS.length);
    }

    /**
     * Undoes what correct drops changed: each drop zone gets the mark drawable back, and listeners
     * are reattached because a match set them to null.
     */
    public void resetViews() {
        dropImg1 = findViewById(R.id.dropImg1);
        dropImg2 = findViewById(R.id.dropImg2);
        dropImg3 = findViewById(R.id.dropImg3);
        dropImg4 = findViewById(R.id.dropImg4);

        dragImg1 = findViewById(R.id.dragImg1);
        dragImg2 = findViewById(R.id.dragImg2);
        dragImg3 = findViewById(R.id.dragImg3);
        dragImg4 = findViewById(R.id.dragImg4);

        dropImg1.setBackgroundResource(getResources().getIdentifier("mark", "drawable", getPackageName()));
        dropImg2.setBackgroundResource(getResources().getIdentifier("mark", "drawable", getPackageName()));
        dropImg3.setBackgroundResource(getResources().getIdentifier("mark", "drawable", getPackageName()));
        dropImg4.setBackgroundResource(getResources().getIdentifier("mark", "drawable", getPackageName()));


        dragImg1.setOnTouchListener(new DragListener());
        dragImg2.setOnTouchListener(new DragListener());
        dragImg3.setOnTouchListener(new DragListener());
        dragImg4.setOnTouchListener(new DragListener());


        dropImg1.setOnDragListener(new DropListener());
        dropImg2.setOnDragListener(new DropListener());
        dropImg3.setOnDragListener(new DropListener());
        dropImg4.setOnDragListener(new DropListener());

    }

    /**
     * Builds the end-of-round dialog: button2 closes the activity, and button3 dismisses the
     * dialog and starts a new round through restartGame.
     */
    public void showEndDialog() {
        final Dialog dialog = new Dialog(CompleteTheImage.this);
        dialog.setContentView(R.layout.alertlayout_new);
        Button back = dialog.findViewById(R.id.button2);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
                dialog.dismiss();
            }
        });
        Button again = dialog.findViewById(R.id.button3);
        again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                restartGame();
            }
        });
        dialog.show();
    }

}
