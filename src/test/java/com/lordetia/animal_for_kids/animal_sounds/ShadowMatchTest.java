/*
 * Robolectric test for Activity_Shadow, where three pictures are dragged onto three shadows. A
 * picture matches a shadow when its tag plus "_shadow" equals the shadow's tag. A wrong drop
 * speaks "Wrong" and plays wrongSound. A right drop copies the picture's background onto the
 * shadow. The third right drop ends the round with a dialog whose button3 starts a new round and
 * whose button2 finishes the screen. Destroying the activity through its controller must shut down
 * the speech engine and release both sounds.
 */
package com.lordetia.animal_for_kids.animal_sounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordetia.animal_for_kids.animal_sounds.Activities.Activity_Shadow;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class ShadowMatchTest extends AppTest {

    /** The picture whose animal casts this shadow, and one that doesn't. */
    private static TextView picture(Activity_Shadow game, TextView shadow, boolean same) {
        for (TextView picture : new TextView[] {game.dragImage1, game.dragImage2, game.dragImage3}) {
            // For example, a picture tagged puzzle_bee matches the shadow tagged
            // puzzle_bee_shadow. With same false, the first non-matching picture is returned. A
            // null picture tag becomes "null_shadow" through string concatenation, so it never
            // matches.
            if ((picture.getTag() + "_shadow").equals(shadow.getTag()) == same) {
                return picture;
            }
        }
        // There is no picture that meets the request, for example no picture matching this shadow.
        throw new AssertionError();
    }

    @Test
    public void threeMatchesPassTheInterstitialToTheEndDialogAndNextStartsANewRound() {
        ActivityController<Activity_Shadow> screen = launchFromHome(R.id.recyclerView_2, 1, Activity_Shadow.class);
        Activity_Shadow game = screen.get();
        TextView[] shadows = {game.backImage1, game.backImage2, game.backImage3};
        for (TextView shadow : shadows) {
            assertTrue(shadow.getTag().toString().matches("puzzle_[a-z]+_shadow"));
            // The shadow's background must be the drawable resource named exactly by its tag.
            assertEquals(game.getResources().getIdentifier(shadow.getTag().toString(), "drawable",
                    game.getPackageName()), drawn(shadow.getBackground()));
        }

        // A wrong drop leaves matchCount at 1. It stays 1 through the whole first round and is 2
        // only once the second round has taken a drop.
        drop(picture(game, shadows[0], false), shadows[0]);
        assertEquals("Wrong", spoken(game.tts));
        assertTrue(game.wrongSound.isPlaying());
        assertEquals(1, game.matchCount);

        for (int i = 0; i < 3; i++) {
            TextView picture = picture(game, shadows[i], true);
            drop(picture, shadows[i]);
            assertEquals(drawn(picture.getBackground()), drawn(shadows[i].getBackground()));
            // "Correct" and the absence of a dialog are checked only for the first two drops,
            // because the third one ends the round.
            if (i < 2) {
                assertEquals("Correct", spoken(game.tts));
                assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            }
        }
        assertTrue(game.correctSound.isPlaying());
        assertEquals(1, game.matchCount);

        Dialog end = ShadowDialog.getLatestDialog();
        assertTrue(end.isShowing());
        // button2 is the "Main menu" button and button3 starts the next round.
        assertEquals("Main menu", ((TextView) end.findViewById(R.id.button2)).getText().toString());
        end.findViewById(R.id.button3).performClick();
        assertFalse(end.isShowing());
        // Masking with VERTICAL_GRAVITY_MASK drops the horizontal gravity bits, so only the bottom
        // alignment is compared.
        assertEquals(1, game.layoutStateValue);
        assertEquals(Gravity.BOTTOM, ((LinearLayout) game.findViewById(R.id.dropLayout1)).getGravity() & Gravity.VERTICAL_GRAVITY_MASK);

        // The new round's shadows take drops again.
        TextView picture = picture(game, game.backImage1, true);
        drop(picture, game.backImage1);
        assertEquals(2, game.matchCount);

        // The end dialog is opened directly, without finishing the second round, to test the "Main
        // menu" button.
        game.showCompleteDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        assertTrue(game.isFinishing());
        // Only destroying through the controller runs the activity's teardown, which the next
        // three checks depend on.
        screen.destroy();
        assertTrue(shadowOf(game.tts).isShutdown());
        assertTrue(released(game.correctSound));
        assertTrue(released(game.wrongSound));
    }
}
