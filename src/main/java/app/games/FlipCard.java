/*
 * A card view built from an id and a maze number. The constructor picks a face drawable from that
 * maze's table using the id modulo the table size, loads the back and face drawables once, and
 * shows the back. flip() then swaps the background between the two stored drawables and records
 * the side shown in flipped. It does nothing while enabled is false.
 */
package app.games;

import a.b.p.f;
import a.b.p.j;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.lordetia.animal_for_kids.animal_sounds.R;

/**
 * Card view that shows a back image and, once flipped, a face image chosen from its id and maze number.
 */
@SuppressLint("ViewConstructor")
public class FlipCard extends f {

    /**
     * Resolved once in the constructor, so flip() only swaps backgrounds and never looks up
     * resources again.
     */
    public Drawable backDrawable;
    public Drawable faceDrawable;

    public int backResId;
    public int faceResId;

    /**
     * True while the face is showing; it starts false because the constructor shows the back.
     */
    public boolean flipped = false;
    /**
     * Only read by flip(); set it to false from outside to freeze the card on whichever side it
     * currently shows.
     */
    public boolean enabled = true;

    @SuppressLint("RestrictedApi")
    public FlipCard(Context context, int id, int maze) {
        super(context);
        // The card id doubles as the view id, so one number drives both lookup by id and the face
        // chosen below.
        setId(id);

        backResId = R.drawable.back;

        // each maze has its own set of face images, picked by the card id
        switch(maze) {
            // Maze 1 uses id % 2, so odd ids get puzzle_antelope and even ids puzzle_bee; ids 3
            // and 5, for example, share a face.
            case 1:
                switch(id %2) {
                    case 1:
                        faceResId = R.drawable.puzzle_antelope;
                        break;
                    case 0:
                        faceResId = R.drawable.puzzle_bee;
                        break;
                }
                break;
            case 2:
                // With id % 4, ids that differ by 4 share a face: ids 1 and 5 both get
                // puzzle_butterfly, and id 8 gives 0, so puzzle_crow.
                switch(id %4) {
                    case 1:
                        faceResId = R.drawable.puzzle_butterfly;
                        break;
                    case 2:
                        faceResId = R.drawable.puzzle_camel;
                        break;
                    case 3:
                        faceResId = R.drawable.puzzle_chick;
                        break;
                    case 0:
                        faceResId = R.drawable.puzzle_crow;
                        break;
                }
                break;
            case 3:
                // Mazes 3 to 7 use id % 6 with six faces each; id 8 gives 8 % 6 = 2, so
                // puzzle_dolphin here. A negative id gives a negative remainder in Java and
                // matches no case, leaving faceResId at 0. A maze outside 1 to 7 does the same.
                switch(id %6) {
                    case 1:
                        faceResId = R.drawable.puzzle_dog;
                        break;
                    case 2:
                        faceResId = R.drawable.puzzle_dolphin;
                        break;
                    case 0:
                        faceResId = R.drawable.puzzle_grasshopper;
                        break;
                    case 3:
                        faceResId = R.drawable.puzzle_goose;
                        break;
                    case 4:
                        faceResId = R.drawable.puzzle_horse;
                        break;
                    case 5:
                        faceResId = R.drawable.puzzle_koala;
                        break;
                }
                break;
            case 4:
                switch(id %6) {
                    case 1:
                        faceResId = R.drawable.puzzle_leopard;
                        break;
                    case 2:
                        faceResId = R.drawable.puzzle_monkey;
                        break;
                    case 3:
                        faceResId = R.drawable.puzzle_octopus;
                        break;
                    case 0:
                        faceResId = R.drawable.puzzle_scorpion;
                        break;
                    case 4:
                        faceResId = R.drawable.puzzle_shark;
                        break;
                    case 5:
                        faceResId = R.drawable.puzzle_zebra;
                        break;
                }
                break;
            // Mazes 5 to 7 reuse faces from mazes 1 to 4 in new combinations; id 6 here gives
            // remainder 0, so puzzle_leopard.
            case 5:
                switch(id %6) {
                    case 1:
                        faceResId = R.drawable.puzzle_antelope;
                        break;
                    case 2:
                        faceResId = R.drawable.puzzle_butterfly;
                        break;
                    case 3:
                        faceResId = R.drawable.puzzle_dog;
                        break;
                    case 0:
                        faceResId = R.drawable.puzzle_leopard;
                        break;
                    case 4:
                        faceResId = R.drawable.puzzle_horse;
                        break;
                    case 5:
                        faceResId = R.drawable.puzzle_bee;
                        break;
                }
                break;
            case 6:
                switch(id %6) {
                    case 1:
                        faceResId = R.drawable.puzzle_camel;
                        break;
                    case 2:
                        faceResId = R.drawable.puzzle_goose;
                        break;
                    case 3:
                        faceResId = R.drawable.puzzle_octopus;
                        break;
                    case 0:
                        faceResId = R.drawable.puzzle_antelope;
                        break;
                    case 4:
                        faceResId = R.drawable.puzzle_crow;
                        break;
                    case 5:
                        faceResId = R.drawable.puzzle_chick;
                        break;
                }
                break;
            case 7:
                switch(id %6) {
                    case 1:
                        faceResId = R.drawable.puzzle_bee;
                        break;
                    case 2:
                        faceResId = R.drawable.puzzle_horse;
                        break;
                    case 3:
                        faceResId = R.drawable.puzzle_koala;
                        break;
                    case 0:
                        faceResId = R.drawable.puzzle_scorpion;
                        break;
                    case 4:
                        faceResId = R.drawable.puzzle_shark;
                        break;
                    case 5:
                        faceResId = R.drawable.puzzle_crow;
                        break;
                }
                break;
        }

        // Both drawables are fetched before setBackground, so the back shows at once and the face
        // is ready for the first flip.
        backDrawable = j.a().a(context, backResId);
        faceDrawable = j.a().a(context, faceResId);

        setBackground(backDrawable);
    }

    /**
     * Flips the card from/to face/back respectively, while the card is enabled.
     */
    public void flip() {

        // Without braces, the whole if/else below is the body of the enabled check, so a disabled
        // card keeps both its background and its flipped value.
        if (enabled)
            if (!flipped) {
                setBackground(faceDrawable);
                flipped = true;

            } else {
                setBackground(backDrawable);
                flipped = false;
            }
    }
}
