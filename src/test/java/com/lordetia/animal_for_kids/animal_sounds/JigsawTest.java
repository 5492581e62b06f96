/*
 * Follows a jigsaw from the picker to the end. A picture tap starts the puzzle with that drawable
 * id, and the puzzle is built from the resulting intent. Pieces are dragged by synthetic touch
 * events whose coordinates are the piece's layout margins. The snapping rule, the locking of a
 * placed piece and the timed close are checked through the activity's public fields.
 */
package com.lordetia.animal_for_kids.animal_sounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.puzzle.PuzzlePiece;

import com.lordetia.animal_for_kids.animal_sounds.Activities.puzzle_game_activity;
import com.lordetia.animal_for_kids.animal_sounds.Activities.puzzle_game_main_activity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class JigsawTest extends AppTest {

    private static void touch(PuzzlePiece piece, int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        // A one-pointer event at (x, y), with down time and event time equal.
        piece.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** Drags a piece by its corner and lets it go with that corner at (left, top). */
    private static void dragTo(PuzzlePiece piece, int left, int top) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) piece.getLayoutParams();
        // Down at the current margins, then move and up at the new corner.
        touch(piece, MotionEvent.ACTION_DOWN, params.leftMargin, params.topMargin);
        touch(piece, MotionEvent.ACTION_MOVE, left, top);
        touch(piece, MotionEvent.ACTION_UP, left, top);
    }

    private static int left(PuzzlePiece piece) {
        return ((RelativeLayout.LayoutParams) piece.getLayoutParams()).leftMargin;
    }

    @Test
    public void aPickedPictureIsCutUpAndPlacingEveryPieceClosesThePuzzle() {
        puzzle_game_main_activity picker = openFromHome(R.id.recyclerView_2, 3, puzzle_game_main_activity.class);
        // The content is a scroll view around the grid of pictures.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup pictures = (ViewGroup) scroll.getChildAt(0);
        // 18 pictures make three rows of the six-column grid; child 1 is the bee picture.
        assertEquals(18, pictures.getChildCount());
        assertEquals(R.drawable.puzzle_bee, drawn(((ImageView) pictures.getChildAt(1)).getDrawable()));
        pictures.getChildAt(1).performClick();
        Intent started = nextStarted(picker);
        assertEquals(R.drawable.puzzle_bee, started.getIntExtra(puzzle_game_activity.PICTURE, 0));

        puzzle_game_activity puzzle = Robolectric.buildActivity(puzzle_game_activity.class, started).setup().get();
        assertEquals(9, puzzle.pieces.size());
        for (PuzzlePiece piece : puzzle.pieces) {
            assertTrue(piece.movable);
            // Every piece starts movable in the tray, which begins to the right of the
            // three-piece-wide board.
            assertTrue(left(piece) >= 3 * piece.getWidth());
        }

        // A piece snaps within a tenth of its diagonal of its place, on each axis.
        PuzzlePiece first = puzzle.pieces.get(0);
        // At a density of 1 a piece is 80 px wide: hypot(80, 80) is 113.1, so the tolerance is 11
        // px.
        int tolerance = (int) (Math.hypot(first.getWidth(), first.getHeight()) / 10);
        int loose = left(first);
        // One pixel beyond the tolerance on x, so the piece stays loose where it was dropped.
        dragTo(first, first.targetLeft + tolerance + 1, first.targetTop);
        assertTrue(first.movable);
        assertEquals(first.targetLeft + tolerance + 1, left(first));
        // Within the tolerance on both axes, here 11 px right and 11 px up, so the piece snaps to
        // its target, stops being movable and becomes its parent's first child.
        dragTo(first, first.targetLeft + tolerance, first.targetTop - tolerance);
        assertFalse(first.movable);
        assertEquals(first.targetLeft, left(first));
        assertEquals(first, ((ViewGroup) first.getParent()).getChildAt(0));
        // Dragging a placed piece back to the tray leaves it on its target.
        dragTo(first, loose, 0);
        assertEquals(first.targetLeft, left(first));

        for (PuzzlePiece piece : puzzle.pieces.subList(1, 9)) {
            dragTo(piece, piece.targetLeft, piece.targetTop);
        }
        assertEquals(9, puzzle.placedCount);
        // The close happens exactly 2000 ms after the ninth placement.
        waitMs(1999);
        assertFalse(puzzle.isFinishing());
        waitMs(1);
        assertTrue(puzzle.isFinishing());
    }
}
