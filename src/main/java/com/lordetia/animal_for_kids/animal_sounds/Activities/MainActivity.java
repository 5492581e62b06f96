/*
 * Builds a fullscreen, landscape-locked menu screen with two horizontal lists. The first uses a
 * CenterLayoutManager and an AppsMenuAdapter fed with categoryIcons. The second uses a
 * LinearLayoutManager and a GameMenuAdapter fed with gameIcons. Both lists are set up once in
 * onCreate, after setContentView, because the RecyclerViews come from that layout.
 */
package com.lordetia.animal_for_kids.animal_sounds.Activities;

import a.b.k.l;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.games.adapters.AppsMenuAdapter;
import app.games.adapters.GameMenuAdapter;
import b.b.b.a.a.w.b_2;
import b.b.b.a.a.w.c;
import b.b.b.a.e.a.um2;

import com.lordetia.animal_for_kids.animal_sounds.Classes.CenterLayoutManager;
import com.lordetia.animal_for_kids.animal_sounds.R;

public class MainActivity extends l {

  /**
   * Seven drawable ids, given to AppsMenuAdapter in this order.
   */
  public int[] categoryIcons = {
      R.drawable.bd_all, R.drawable.bd_bird, R.drawable.bd_desert,
      R.drawable.bd_farm, R.drawable.bd_sea, R.drawable.bd_wild,
      R.drawable.bd_more
  };

  /**
   * Six drawable ids, given to GameMenuAdapter in this order.
   */
  public int[] gameIcons = {
      R.drawable.quiz, R.drawable.wood_puzzle, R.drawable.guess,
      R.drawable.puzzle, R.drawable.connecting, R.drawable.memory
  };


  public RecyclerView firstRecycler, secondRecycler;
  public GameMenuAdapter gameAdapter;
  public AppsMenuAdapter categoryAdapter;


  @Override
  public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    setContentView(R.layout.activity_main);
    // Fixes this screen to landscape whatever the device rotation.
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);


    //Add ads
    c initListener = new c() {
      @Override
      public void a(b_2 status) {
      }
    };

    um2.c().a(this, null, initListener);

    // Both lookups depend on activity_main having been set above; before setContentView they would
    // find nothing.
    firstRecycler = findViewById(R.id.recyclerView_1);
    secondRecycler = findViewById(R.id.recyclerView_2);


    // Set LayoutManager for the recycler view
    CenterLayoutManager categoryLayoutManager = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
    firstRecycler.setLayoutManager(categoryLayoutManager);


    // Initialize categoryAdapter
    categoryAdapter = new AppsMenuAdapter(this, categoryIcons);
    firstRecycler.setAdapter(categoryAdapter);


    // Set up LayoutManager for the second recycler view
    LinearLayoutManager gameLayoutManager
        = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
    // reverseLayout is false, so items run left to right in array order, the same as in the first
    // list.
    secondRecycler.setLayoutManager(gameLayoutManager);

    // Initialize gameAdapter and set it to the
    // second recycler view
    gameAdapter = new GameMenuAdapter(this, gameIcons);
    secondRecycler.setAdapter(gameAdapter);
  }

}
