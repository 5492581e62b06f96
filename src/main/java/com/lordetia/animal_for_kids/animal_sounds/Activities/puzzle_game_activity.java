/*
 * Everything is laid out in code on one RelativeLayout, using absolute margins. onCreate sizes the
 * board from the screen density, scales the picture named by the PICTURE extra to fill the board
 * exactly, and cuts each piece from that scaled bitmap. The pieces list and placedCount are the
 * state shared with the touch listeners, each of which is handed this activity. onPiecePlaced
 * compares the count with the list size to know when the board is full.
 */
package com.lordetia.animal_for_kids.animal_sounds.Activities;

import a.b.k.l;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.puzzle.PieceTouchListener;
import app.puzzle.PuzzlePiece;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Jigsaw board: the picture is cut into a GRID x GRID set of pieces, scattered beside the board.
 * Each piece snaps onto its place through PieceTouchListener; once all are placed the finished
 * picture stays for 2 s and the screen closes back to the picker.
 */
public class puzzle_game_activity extends l {
    /**
     * Intent extra key; its int value is the drawable resource id of the picture to cut.
     */
    public static final String PICTURE = "picture";
    public static final int GRID = 3;

    public List<PuzzlePiece> pieces = new ArrayList<>();
    public int placedCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // 80 dp in pixels. At a density of 2 a piece is 160 px, the board is 480 px and the gap is
        // 16 px.
        int pieceSize = (int) (80 * getResources().getDisplayMetrics().density);
        int boardSize = pieceSize * GRID;
        int gap = pieceSize / 10;
        // Scaling to exactly boardSize keeps every cut below inside the bitmap: the last column
        // starts at (GRID - 1) * pieceSize and ends at boardSize.
        Bitmap picture = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),
                getIntent().getIntExtra(PICTURE, 0)), boardSize, boardSize, true);

        RelativeLayout board = new RelativeLayout(this);
        // A faint copy of the picture shows where the pieces belong.
        ImageView guide = new ImageView(this);
        guide.setImageBitmap(picture);
        guide.setAlpha(0.25f);
        board.addView(guide, new RelativeLayout.LayoutParams(boardSize, boardSize));

        List<Integer> slots = new ArrayList<>();
        for (int i = 0; i < GRID * GRID; i++) {
            slots.add(i);
        }
        // The shuffled list gives each piece a distinct tray cell, so a piece's tray position says
        // nothing about where it belongs.
        Collections.shuffle(slots);

        for (int i = 0; i < GRID * GRID; i++) {
            PuzzlePiece piece = new PuzzlePiece(this);
            piece.pieceId = i;
            // The target cell comes from the piece index in row-major order; with 160 px pieces,
            // piece 5 targets (320, 160).
            piece.targetLeft = (i % GRID) * pieceSize;
            piece.targetTop = (i / GRID) * pieceSize;
            piece.slot = slots.get(i);
            piece.setImageBitmap(Bitmap.createBitmap(picture, piece.targetLeft, piece.targetTop, pieceSize, pieceSize));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(pieceSize, pieceSize);
            // Tray cells start one gap to the right of the board and are pieceSize + gap apart.
            // With 160 px pieces, slot 7 gives left 480 + 16 + 1 * 176 = 672 and top 2 * 176 =
            // 352.
            params.leftMargin = boardSize + gap + (piece.slot % GRID) * (pieceSize + gap);
            params.topMargin = (piece.slot / GRID) * (pieceSize + gap);
            piece.setOnTouchListener(new PieceTouchListener(this));
            board.addView(piece, params);
            pieces.add(piece);
        }
        setContentView(board);
    }

    /**
     * Called once for each piece that snaps into place.
     */
    public void onPiecePlaced() {
        placedCount++;
        // Equality is tested, so the close is posted only on the call that brings the count to the
        // number of pieces.
        if (placedCount == pieces.size()) {
            // Posting to the main looper with a 2000 ms delay leaves the finished picture on
            // screen before finish() runs.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 2000);
        }
    }
}
