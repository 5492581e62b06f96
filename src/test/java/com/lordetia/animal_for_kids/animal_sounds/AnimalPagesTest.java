/*
 * Robolectric tests of the animal page pager opened from the home screen's category list. They
 * check which card each settled page shows, what it speaks, when it plays a sound, and how the
 * cards of a group are ordered and paired. Pages are turned with synthetic swipes and read through
 * the pager's single child view, the speech shadow and the activity's public fields.
 */
package com.lordetia.animal_for_kids.animal_sounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.games.adapters.AppsMenuAdapter;
import app.quiz.model.QuizCard;

import com.lordetia.animal_for_kids.animal_sounds.Activities.Activity_ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AnimalPagesTest extends AppTest {

    /**
     * Sends down, move and up events from x 300 to x 50 at one height within 100 ms, a
     * right-to-left drag that turns to the next page.
     */
    private static void swipeLeft(ViewPager pager) {
        long now = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 150, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 50, 100, 0));
    }

    private static int shownPicture(ViewPager pager) {
        // Requires exactly one child, so the drawable that is read belongs to the page on screen
        // and no other.
        assertEquals(1, pager.getChildCount());
        return drawn(((ImageView) pager.getChildAt(0)).getDrawable());
    }

    @Test
    public void eachSettledPageShowsAndSpeaksItsAnimalAndTheSecondPlaysItsSound() {
        ActivityController<Activity_ViewPager> screen = launchFromHome(R.id.recyclerView_1, 3, Activity_ViewPager.class);
        Activity_ViewPager pages = screen.get();
        assertEquals(36, pages.cards.size());
        QuizCard first = pages.cards.get(0);
        assertEquals(first.imageId, shownPicture(pages.viewPager));
        assertEquals(first.name, spoken(pages.tts));
        assertNull(pages.mediaPlayer);

        // Page 2 is the first animal's second card: the same picture and name, and now its sound
        // plays from first.soundId.
        swipeLeft(pages.viewPager);
        assertEquals(first.imageId, shownPicture(pages.viewPager));
        assertEquals(first.name, spoken(pages.tts));
        assertTrue(pages.mediaPlayer.isPlaying());
        assertEquals(first.soundId, shadowOf(pages.mediaPlayer).getSourceResId());

        // Page 3 starts the next animal, and on this page there is no player.
        swipeLeft(pages.viewPager);
        assertEquals(pages.cards.get(2).imageId, shownPicture(pages.viewPager));
        assertEquals(pages.cards.get(2).name, spoken(pages.tts));
        assertNull(pages.mediaPlayer);
        // Once a page: the drags between pages say nothing again.
        assertEquals(Arrays.asList(first.name, first.name, pages.cards.get(2).name),
                shadowOf(pages.tts).getSpokenTextList());

        // Back is pressed on a sound page: the player is dropped, the screen finishes, and
        // destroying it shuts the speech engine down.
        swipeLeft(pages.viewPager);
        pages.onBackPressed();
        assertNull(pages.mediaPlayer);
        assertTrue(pages.isFinishing());
        screen.destroy();
        assertTrue(shadowOf(pages.tts).isShutdown());
    }

    @Test
    public void eachBirdPageSpeaksItsOwnAnimal() {
        Activity_ViewPager pages = openFromHome(R.id.recyclerView_1, 1, Activity_ViewPager.class);
        // Birds group: on every page the picture's resource entry name must equal the spoken text.
        // The swipe after the final page has no page to reach.
        for (int page = 0; page < pages.cards.size(); page++) {
            assertEquals(pages.getResources().getResourceEntryName(shownPicture(pages.viewPager)), spoken(pages.tts));
            swipeLeft(pages.viewPager);
        }
    }

    @Test
    public void everyOpeningPlacesEachAnimalTwiceAndNoneInItsFirstPlace() {
        // A reordering that never ends keeps this thread busy for good, out of reach of a test
        // timeout: the watchdog ends the run with a failure instead.
        Thread watchdog = new Thread(() -> {
            try {
                Thread.sleep(120_000);
            } catch (InterruptedException finished) {
                return;
            }
            System.err.println("Opening the pager never ended: its reordering loops");
            // halt ends the JVM at once without running shutdown hooks. Because the thread is a
            // daemon it keeps nothing alive when the test ends normally, and the interrupt in
            // finally stops the wait on both pass and fail.
            Runtime.getRuntime().halt(1);
        });
        watchdog.setDaemon(true);
        watchdog.start();
        try {
            // The desert group, in its order of first places.
            List<String> desert = Arrays.asList("hyena", "scorpion", "meerkat", "llama", "camel");
            // All sixty fresh openings must hold: no desert animal at its index in the list above,
            // each animal on cards 2i and 2i + 1, ten cards, and the same five names.
            for (int run = 0; run < 60; run++) {
                // Set directly, as a category tap would set it, before building. create() runs
                // only onCreate, and the lists read below are the ones it built.
                AppsMenuAdapter.selectedPosition = 2;
                Activity_ViewPager pages = Robolectric.buildActivity(Activity_ViewPager.class).create().get();
                List<String> order = new ArrayList<>();
                for (int i = 0; i < pages.animals.size(); i++) {
                    QuizCard animal = pages.animals.get(i);
                    order.add(animal.name);
                    assertNotEquals(desert.get(i), animal.name);
                    assertEquals(animal, pages.cards.get(2 * i));
                    assertEquals(animal, pages.cards.get(2 * i + 1));
                }
                assertEquals(10, pages.cards.size());
                // Sorting both lists in natural order compares the names as collections, ignoring
                // the order the opening chose.
                order.sort(null);
                List<String> expected = new ArrayList<>(desert);
                expected.sort(null);
                assertEquals(expected, order);
            }
        } finally {
            watchdog.interrupt();
        }
    }
}
