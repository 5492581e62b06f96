/*
 * Base class of the app's Robolectric tests. Before each test every media source is given known
 * info. The static helpers start the real home screen, follow a tap to the screen it starts, and
 * read speech, drawables, players and started intents from Robolectric shadows.
 */
package com.lordetia.animal_for_kids.animal_sounds;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordetia.animal_for_kids.animal_sounds.Activities.MainActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/** What the job tests share: the home screen a user starts from, and readings of the screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void knowEverySound() {
        // The shadow player refuses sources it has no info for; this gives every source a length
        // of 60000 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /** Opens the home screen, taps an item of one of its lists, then opens the screen it started. */
    public static <T extends Activity> T openFromHome(int list, int position, Class<T> screen) {
        return launchFromHome(list, position, screen).get();
    }

    /** As openFromHome, keeping the controller that takes the screen through its lifecycle. */
    public static <T extends Activity> ActivityController<T> launchFromHome(int list, int position, Class<T> screen) {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        ((RecyclerView) home.findViewById(list)).getChildAt(position).performClick();
        // This is null when the tap started nothing, and the next line then throws
        // NullPointerException.
        Intent started = nextStarted(home);
        if (!started.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError("started " + started.getComponent());
        }
        // setup() runs create through resume with the started intent, so the intent's extras reach
        // the screen.
        return Robolectric.buildActivity(screen, started).setup();
    }

    /** Whether the player has been released. */
    public static boolean released(MediaPlayer player) {
        // release() moves the shadow player to END.
        return shadowOf(player).getState() == ShadowMediaPlayer.State.END;
    }

    public static TextView choiceNamed(String name, TextView... choices) {
        for (TextView choice : choices) {
            if (choice.getText().toString().equals(name)) {
                return choice;
            }
        }
        // Reached only when no choice's text equals the name exactly.
        throw new AssertionError(name + " is not a choice");
    }

    public static void initSpeech(TextToSpeech tts) {
        // Calls the listener the screen registered with SUCCESS, as the engine would once it is
        // ready.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
    }

    public static String spoken(TextToSpeech tts) {
        return shadowOf(tts).getLastSpokenText();
    }

    public static int drawn(Drawable drawable) {
        // 0 stands for no drawable, so a missing picture never equals a real resource id.
        return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
    }

    public static int[] shownIcons(ViewGroup list) {
        int[] icons = new int[list.getChildCount()];
        for (int i = 0; i < icons.length; i++) {
            // Every child must be an ImageView, or the cast throws.
            icons[i] = drawn(((ImageView) list.getChildAt(i)).getDrawable());
        }
        return icons;
    }

    public static void waitMs(long ms) {
        // Runs the main-looper tasks that fall due within ms, advancing the clock by ms.
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Drops the dragged view on the target, as the end of a drag does. */
    public static void drop(View dragged, View target) {
        // Only ACTION_DROP is sent, with the dragged view carried as local state.
        target.dispatchDragEvent(DragEventBuilder.newBuilder()
                .setAction(DragEvent.ACTION_DROP).setLocalState(dragged).build());
    }

    public static Intent nextStarted(Activity activity) {
        // Takes the intent off the shadow's queue, so each call returns the next start, and null
        // once none are left.
        return shadowOf(activity).getNextStartedActivity();
    }
}
