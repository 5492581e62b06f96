/*
 * Runs a shadow-matching game. Each round draws three distinct random animals. Their pictures go
 * on the drag views in ascending index order, and their shadows go on the drop views in the set's
 * iteration order. Every view's tag is a drawable name built from animalNames, and a drop matches
 * when the word after the first underscore is equal in both tags. A correct drop turns the shadow
 * into the picture, removes both listeners and bumps matchCount; at 4 the completion dialog
 * appears, either from the ad callback or directly. The dialog's next button resets the
 * collections, shifts the drop layout placement, reattaches listeners and draws a new round.
 */
package com.lordetia.animal_for_kids.animal_sounds.Activities;

import android.app.Dialog;
import android.content.ClipData;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.games.InterstitialActivity;

import com.lordetia.animal_for_kids.animal_sounds.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class Activity_Shadow extends InterstitialActivity implements TextToSpeech.OnInitListener {
    /**
     * A random index selects an entry here, and that entry names both the puzzle_<name> and the
     * puzzle_<name>_shadow drawables; the names contain no underscore, so the split in
     * DropListener keeps each whole name.
     */
    public static final String[] animalNames = {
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
            "zebra"};


    /**
     * Distinct indices for the current round, refilled by pickRandomIndices.
     */
    public Set<Integer> indexSet;
    /**
     * The same indices, copied from indexSet and then sorted; it must be empty before setupRound
     * adds to it, which onCreate and restart both ensure.
     */
    public List<Integer> indexList;

    public TextView dragImage1;
    public TextView dragImage2;
    public TextView dragImage3;
    public TextView backImage1;
    public TextView backImage2;
    public TextView backImage3;

    /**
     * Animals per round, matching the three drag views and three drop views; setupRound reads
     * exactly three indices.
     */
    public int puzzleCount = 3;
    public MediaPlayer correctSound;
    public MediaPlayer wrongSound;


    /**
     * Selects which of four gravity pairs updateLayout applies next; it cycles 0, 1, 2, 3 and back
     * to 0.
     */
    public int layoutStateValue = 0;



    public TextToSpeech tts;
    /**
     * Starts at 1 and gains one per correct drop, so 4 means all three shadows are matched.
     */
    public int matchCount = 1;

    /**
     * Builds one round from indices below range, so picture and shadow positions usually differ.
     * Example: if the set iterates as 12, 5, 2, the pictures show 2, 5, 12 and the shadows show
     * 12, 5, 2.
     */
    public void setupRound(String imageCategory, int range) {

        pickRandomIndices(range);

        indexList.addAll(indexSet);

        // Copied before sorting, so the shadows keep the unsorted order.
        List<Integer> indexClone = new ArrayList<>(indexList);

        Collections.sort(indexList);


        //---------------------------------Puzzle---------------------------------------------

        dragImage1 = findViewById(R.id.dragImg1);
        dragImage2 = findViewById(R.id.dragImg2);
        dragImage3 = findViewById(R.id.dragImg3);


        // Tags hold the drawable name, for example index 6 gives puzzle_dog, and DropListener
        // later splits this tag.
        String tag1 = puzzleName(indexList.get(0));
        String tag2 = puzzleName(indexList.get(1));
        String tag3 = puzzleName(indexList.get(2));



        dragImage1.setTag(tag1);
        dragImage2.setTag(tag2);
        dragImage3.setTag(tag3);



        // getIdentifier finds the drawable by name at run time and returns 0 when no drawable has
        // that name.
        int imageId1 = getResources().getIdentifier(tag1, "drawable", getPackageName());
        int imageId2 = getResources().getIdentifier(tag2, "drawable", getPackageName());
        int imageId3 = getResources().getIdentifier(tag3, "drawable", getPackageName());


        dragImage1.setBackgroundResource(imageId1);
        dragImage2.setBackgroundResource(imageId2);
        dragImage3.setBackgroundResource(imageId3);



        // Shadows, in the unsorted order



        backImage1 = findViewById(R.id.backImg1);
        backImage2 = findViewById(R.id.backImg2);
        backImage3 = findViewById(R.id.backImg3);


        // Index 6 here gives puzzle_dog_shadow, whose second underscore-separated part is dog, the
        // same as the picture's.
        tag1 = shadowName(indexClone.get(0));
        tag2 = shadowName(indexClone.get(1));
        tag3 = shadowName(indexClone.get(2));


        backImage1.setTag(tag1);
        backImage2.setTag(tag2);
        backImage3.setTag(tag3);


        imageId1 = getResources().getIdentifier(tag1, "drawable", getPackageName());
        imageId2 = getResources().getIdentifier(tag2, "drawable", getPackageName());
        imageId3 = getResources().getIdentifier(tag3, "drawable", getPackageName());

        backImage1.setBackgroundResource(imageId1);
        backImage2.setBackgroundResource(imageId2);
        backImage3.setBackgroundResource(imageId3);

        LinearLayout dropLayout1 = findViewById(R.id.dropLayout1);
        LinearLayout dropLayout2 = findViewById(R.id.dropLayout2);
        LinearLayout dropLayout3 = findViewById(R.id.dropLayout3);

        // Each drop layout carries the same shadow tag as the back view at its position.
        dropLayout1.setTag(tag1);
        dropLayout2.setTag(tag2);
        dropLayout3.setTag(tag3);



    }


    public String shadowName(int ind) {


        StringBuilder sb = new StringBuilder("puzzle_");
        sb.append(animalNames[ind]);
        sb.append("_shadow");



        return sb.toString();
    }

    public String puzzleName(int ind) {


        StringBuilder sb = new StringBuilder("puzzle_");
        sb.append(animalNames[ind]);



        return sb.toString();

    }

    /**
     * Adds random values below range until the set holds puzzleCount distinct ones, and the inner
     * loop draws again on a duplicate; range must be at least puzzleCount for this to end.
     */
    public void pickRandomIndices(int range) {
        Random rand = new Random();


        // A new set on every call, so no index carries over between rounds.
        indexSet = new HashSet<>(puzzleCount);

        while (indexSet.size() < puzzleCount) {
            while (!indexSet.add(rand.nextInt(range))) {

            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_shadow);

        indexSet = new HashSet<>();
        indexList = new ArrayList<>();


        tts = new TextToSpeech(this, this);

        // Both feedback players last for the whole activity and are released in onDestroy; each
        // drop calls start on them again.
        correctSound = MediaPlayer.create(this, R.raw.correct);
        wrongSound = MediaPlayer.create(this,R.raw.wrong);

        //------------------------------------ Touch Listeners -----------------------------------------

        dragImage1 = findViewById(R.id.dragImg1);
        dragImage2 = findViewById(R.id.dragImg2);
        dragImage3 = findViewById(R.id.dragImg3);

        // One listener object per view. They read the tags only when touched, so wiring them
        // before setupRound sets the tags is fine.
        dragImage1.setOnTouchListener(new DragStartListener());
        dragImage2.setOnTouchListener(new DragStartListener());
        dragImage3.setOnTouchListener(new DragStartListener());

        backImage1 = findViewById(R.id.backImg1);
        backImage2 = findViewById(R.id.backImg2);
        backImage3 = findViewById(R.id.backImg3);

        backImage1.setOnDragListener(new DropListener());
        backImage2.setOnDragListener(new DropListener());
        backImage3.setOnDragListener(new DropListener());

        // Draws from the full name list, so any of the 18 animals can appear.
        setupRound("completeImg", animalNames.length);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The toolbar's up button closes the game.
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);

        }
    }


    @Override
    public void onDestroy() {
        tts.shutdown();
        correctSound.release();
        wrongSound.release();
        super.onDestroy();
    }

    /**
     * Nothing waits for the engine here, because speech is started only from the touch and drop
     * handlers.
     */
    @Override
    public void onInit(int status) {

    }


    /**
     * Starts the next round from the dialog: fresh collections so setupRound's addAll begins
     * empty, then updateLayout restores the listeners that earlier matches removed.
     */
    public void restart(){

        int range = animalNames.length;

        indexSet = new HashSet<>();
        indexList = new ArrayList<>();



        updateLayout();

        setupRound("completeImg", range);

    }

    /**
     * Reattaching is needed because every correct drop cleared the listeners of its pair; the
     * backgrounds and tags are then replaced by setupRound.
     */
    public void updateLayout(){


        dragImage1 = findViewById(R.id.dragImg1);
        dragImage2 = findViewById(R.id.dragImg2);
        dragImage3 = findViewById(R.id.dragImg3);

        dragImage1.setOnTouchListener(new DragStartListener());
        dragImage2.setOnTouchListener(new DragStartListener());
        dragImage3.setOnTouchListener(new DragStartListener());

        backImage1 = findViewById(R.id.backImg1);
        backImage2 = findViewById(R.id.backImg2);
        backImage3 = findViewById(R.id.backImg3);

        backImage1.setOnDragListener(new DropListener());
        backImage2.setOnDragListener(new DropListener());
        backImage3.setOnDragListener(new DropListener());

        LinearLayout dropLayout1 = findViewById(R.id.dropLayout1);
        LinearLayout dropLayout2 = findViewById(R.id.dropLayout2);
        LinearLayout dropLayout3 = findViewById(R.id.dropLayout3);


        // Cycle the vertical placement of the outer drop layouts each round
        if (layoutStateValue == 0) {
            // State 0 applies at the first restart, so the second round puts the first drop layout
            // at the bottom and the third at the top.
            dropLayout1.setGravity(Gravity.BOTTOM);
            dropLayout3.setGravity(Gravity.TOP);
            layoutStateValue =1;
        } else if (layoutStateValue == 1) {
            dropLayout1.setGravity(Gravity.TOP);
            dropLayout3.setGravity(Gravity.BOTTOM);
            layoutStateValue = 2;
        } else if (layoutStateValue == 2) {
            dropLayout1.setGravity(Gravity.BOTTOM);
            dropLayout3.setGravity(Gravity.BOTTOM);
            layoutStateValue = 3;
        } else if (layoutStateValue == 3) {
            dropLayout1.setGravity(Gravity.TOP);
            dropLayout3.setGravity(Gravity.TOP);
            layoutStateValue = 0;
        }



    }

    /**
     * On press, speaks the animal named in the tag (puzzle_dog is spoken as dog) and starts a drag
     * that carries the touched view as local state for DropListener.
     */
    private final class DragStartListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                String tag = v.getTag().toString().toLowerCase().replace("puzzle_", "");
                tts.speak(tag, TextToSpeech.QUEUE_FLUSH, null);
                v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), v, 0);

                return true;
            }
            // Other touch actions are left unconsumed.
            return false;
        }
    }


    private class DropListener implements View.OnDragListener {
        @Override
        public boolean onDrag(View v, DragEvent event) {
            // Only the drop itself is judged; every other drag event falls through to the
            // completion check and returns true, which keeps this view receiving the rest of the
            // drag.
            if (event.getAction() == DragEvent.ACTION_DROP) {
                // A failed cast or a tag without an underscore ends in the empty catch, and the
                // drop then counts as neither right nor wrong.
                try {
                    TextView dropTarget = (TextView) v;
                    TextView draggedView = (TextView) event.getLocalState();


                    String dropTargetTag = dropTarget.getTag().toString();
                    String draggedViewTag = draggedView.getTag().toString().toLowerCase();

                    // Example: shadow tag puzzle_dog_shadow and picture tag puzzle_dog both give
                    // dog as part 1, so they match.
                    String dropTargetTagPart2 = dropTargetTag.split("_")[1];
                    String draggedViewTagPart2 = draggedViewTag.split("_")[1];


                    if (dropTargetTagPart2.equals(draggedViewTagPart2)) {
                        // The shadow's background becomes the picture, rebuilt from the matched
                        // name.
                        dropTarget.setBackgroundResource(getResources().getIdentifier("puzzle_" + draggedViewTagPart2, "drawable", getPackageName()));
                        // Removing the listeners stops a matched shadow from counting a second
                        // time, and its picture from being dragged again.
                        dropTarget.setOnDragListener(null);
                        draggedView.setOnTouchListener(null);




                        tts.speak("Correct", TextToSpeech.QUEUE_FLUSH, null);
                        correctSound.start();
                        matchCount++;

                    } else {
                        tts.speak("Wrong", TextToSpeech.QUEUE_FLUSH, null);
                        wrongSound.start();
                    }
                } catch (Exception e) {

                }
            }

            // Checked on every drag event, not only on drops, until matchCount is set back to 1.
            if (matchCount == 4) {


                // When showAd returns true, the dialog and the reset wait for the callback's a();
                // when it returns false, both happen right here.
                boolean adShown = showAd(
                        new b.b.b.a.a.c() {
                            @Override
                            public void a() {
                                showCompleteDialog();
                                matchCount = 1;
                            }
                        }
                );

                if (!adShown) {
                    showCompleteDialog();
                    matchCount = 1;
                }

            }

            return true;

        }
    }

    /**
     * Builds the end-of-round dialog: button2 finishes the activity and button3 dismisses it and
     * calls restart.
     */
    public void showCompleteDialog() {

        final Dialog dialog = new Dialog(Activity_Shadow.this);
        dialog.setContentView(R.layout.alertlayout_2);

        Button buttonMainMenu = dialog.findViewById(R.id.button2);
        buttonMainMenu.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        finish();

                        dialog.dismiss();


                    }
                }
        );

        Button buttonNext = dialog.findViewById(R.id.button3);
        buttonNext.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialog.dismiss();
                        // The dialog is dismissed before restart, so the new round is drawn with
                        // the dialog already closed.
                        restart();

                    }
                }
        );


        dialog.show();
    }



}
