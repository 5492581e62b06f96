/*
 * Builds a scrolling six-column grid of square pictures in code, one per name in
 * Activity_Shadow.animalNames, and finds each drawable at run time from the name "puzzle_"
 * followed by the animal name.
 */
package com.lordetia.animal_for_kids.animal_sounds.Activities;

import a.b.k.l;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

/**
 * Jigsaw picker: shows the puzzle pictures, and a tap starts puzzle_game_activity with that picture.
 */
public class puzzle_game_main_activity extends l {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        GridLayout pictures = new GridLayout(this);
        pictures.setColumnCount(6);
        // 100 dp in pixels, used as both the width and the height of each grid cell.
        int size = (int) (100 * getResources().getDisplayMetrics().density);
        for (String name : Activity_Shadow.animalNames) {
            // Final so the click listener below can capture it. getIdentifier gives 0 when no
            // drawable has that name, and that id is what the tap passes on.
            final int pictureId = getResources().getIdentifier("puzzle_" + name, "drawable", getPackageName());
            ImageView picture = new ImageView(this);
            picture.setImageResource(pictureId);
            picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(puzzle_game_main_activity.this, puzzle_game_activity.class);
                    intent.putExtra(puzzle_game_activity.PICTURE, pictureId);
                    startActivity(intent);
                }
            });
            pictures.addView(picture, size, size);
        }
        // A ScrollView holds a single child, so the whole grid goes inside it and rows below the
        // screen can be scrolled to; with 18 names there are three rows.
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(pictures);
        setContentView(scrollView);
    }
}
