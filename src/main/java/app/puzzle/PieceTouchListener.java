/*
 * Lets the player drag a puzzle piece and locks it at its target once it is dropped close enough.
 * ACTION_DOWN records the finger's offset from the piece's margins. ACTION_MOVE then sets the
 * margins to the finger position minus that offset. ACTION_UP snaps and locks the piece if both
 * margins are within a tenth of its diagonal of the target, then notifies the activity.
 */
package app.puzzle;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.lordetia.animal_for_kids.animal_sounds.Activities.puzzle_game_activity;

public class PieceTouchListener implements View.OnTouchListener {
    public float offsetX;
    public float offsetY;
    public puzzle_game_activity activity;

    public PieceTouchListener(puzzle_game_activity activity) {
        this.activity=activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        final float x = motionEvent.getRawX();
        final float y = motionEvent.getRawY();
        final double pieceDiagonal = Math.sqrt(Math.pow(view.getWidth(), 2.0d) + Math.pow(view.getHeight(), 2.0d));
        // A 30 by 40 pixel piece has a 50 pixel diagonal, so it snaps only when each margin is
        // within 5 pixels of its target.
        final double snapTolerance = pieceDiagonal / 10.0d;
        PuzzlePiece puzzlePiece = (PuzzlePiece) view;
        // Locked pieces still consume the touch, so a placed piece cannot be dragged again.
        if (!puzzlePiece.movable) {
            return true;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Keeping the grab offset stops the piece's corner from jumping to the finger on
                // the first move.
                offsetX = x - params.leftMargin;
                offsetY = y - params.topMargin;
                puzzlePiece.bringToFront();
                break;
            case MotionEvent.ACTION_UP:
                // Snap into place when released close enough to the target position
                if (StrictMath.abs(puzzlePiece.targetLeft - params.leftMargin) <= snapTolerance && StrictMath.abs(puzzlePiece.targetTop - params.topMargin) <= snapTolerance) {
                    params.leftMargin = puzzlePiece.targetLeft;
                    params.topMargin = puzzlePiece.targetTop;
                    puzzlePiece.setLayoutParams(params);
                    puzzlePiece.movable = false;
                    // Re-adding at index 0 draws the placed piece beneath the pieces still to be
                    // moved.
                    ViewGroup parent = (ViewGroup) puzzlePiece.getParent();
                    if (parent != null) {
                        parent.removeView(puzzlePiece);
                        parent.addView(puzzlePiece, 0);
                    }
                    activity.onPiecePlaced();
                    break;
                }
                // A piece dropped outside the tolerance stays where it was released and remains
                // movable.
                break;
            case MotionEvent.ACTION_MOVE:
                params.leftMargin = (int) (x - offsetX);
                params.topMargin = (int) (y - offsetY);
                view.setLayoutParams(params);
                break;
        }
        return true;
    }


}
