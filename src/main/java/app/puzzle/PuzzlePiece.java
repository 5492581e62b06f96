/*
 * Holds a puzzle piece's target margins, identifiers and movable flag, which starts true.
 */
package app.puzzle;

import a.b.p.n;

import android.content.Context;

public class PuzzlePiece extends n {
    public int targetLeft;
    public int targetTop;
    public int pieceId;
    public boolean movable;
    public int slot;

    public PuzzlePiece(Context context) {
        super(context, null);
        movable = true;
    }
}
