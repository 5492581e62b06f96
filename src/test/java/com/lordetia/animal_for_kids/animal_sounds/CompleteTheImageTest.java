/*
 * Plays the complete-the-image game, in which four front halves are dropped on four zones. It
 * checks a wrong drop, then a full round of right drops, then the end dialog's Again button and
 * its closing button. Last, it checks that destroying the screen frees the speech engine and both
 * sounds.
 */
package com.lordetia.animal_for_kids.animal_sounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.lordetia.animal_for_kids.animal_sounds.Activities.CompleteTheImage;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class CompleteTheImageTest extends AppTest {

    /** The front half that belongs to this back half's zone, or one that doesn't. */
    private static TextView front(CompleteTheImage game, TextView zone, boolean same) {
        for (TextView front : new TextView[] {game.dragImg1, game.dragImg2, game.dragImg3, game.dragImg4}) {
            if (front.getTag().toString().replace("_1", "_2").equals(zone.getTag()) == same) {
                return front;
            }
        }
        throw new AssertionError();
    }

    @Test
    public void fourRightHalvesCompleteTheBoardAndAgainStartsANewOne() {
        ActivityController<CompleteTheImage> screen = launchFromHome(R.id.recyclerView_2, 4, CompleteTheImage.class);
        CompleteTheImage game = screen.get();
        TextView[] zones = {game.dropImg1, game.dropImg2, game.dropImg3, game.dropImg4};
        TextView[] backs = {game.backImg1, game.backImg2, game.backImg3, game.backImg4};
        for (int i = 0; i < 4; i++) {
            // Each zone shares its back half's tag, and the back shows the drawable named by that
            // tag.
            assertEquals(zones[i].getTag(), backs[i].getTag());
            assertEquals(game.getResources().getIdentifier(backs[i].getTag().toString(), "drawable",
                    game.getPackageName()), drawn(backs[i].getBackground()));
        }

        // A wrong drop speaks Wrong, plays the wrong sound and leaves the zone on its mark.
        drop(front(game, zones[0], false), zones[0]);
        assertEquals("Wrong", spoken(game.textToSpeech));
        assertTrue(game.wrongSound.isPlaying());
        assertEquals(R.drawable.mark, drawn(zones[0].getBackground()));

        for (int i = 0; i < 4; i++) {
            TextView front = front(game, zones[i], true);
            drop(front, zones[i]);
            assertEquals(drawn(front.getBackground()), drawn(zones[i].getBackground()));
            assertEquals("Correct", spoken(game.textToSpeech));
        }
        assertTrue(game.correctSound.isPlaying());
        // matchCount reads 1 after one full board and 2 after a single right drop on the next
        // board.
        assertEquals(1, game.matchCount);

        Dialog end = ShadowDialog.getLatestDialog();
        assertTrue(end.isShowing());
        assertEquals("Again", ((TextView) end.findViewById(R.id.button3)).getText().toString());
        // Again closes the dialog and resets all four zones to the mark drawable.
        end.findViewById(R.id.button3).performClick();
        assertFalse(end.isShowing());
        for (int i = 0; i < 4; i++) {
            assertEquals(R.drawable.mark, drawn(zones[i].getBackground()));
        }
        drop(front(game, zones[1], true), zones[1]);
        assertEquals(2, game.matchCount);

        // The dialog is opened directly here, and its button2 finishes the screen.
        game.showEndDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
        assertTrue(game.isFinishing());
        screen.destroy();
        assertTrue(shadowOf(game.textToSpeech).isShutdown());
        assertTrue(released(game.correctSound));
        assertTrue(released(game.wrongSound));
    }
}
