/*
 * Checks the home screen: its orientation, its two icon lists, and which screen each list item
 * starts. It also checks the seventh category item's more-apps dialog. Its Yes opens the store
 * link, falls back to the web link when nothing handles the store, and shows a toast when there is
 * no network.
 */
package com.lordetia.animal_for_kids.animal_sounds;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import app.games.adapters.AppsMenuAdapter;

import com.lordetia.animal_for_kids.animal_sounds.Activities.Activity_ImagesQuiz;
import com.lordetia.animal_for_kids.animal_sounds.Activities.Activity_NamesQuiz;
import com.lordetia.animal_for_kids.animal_sounds.Activities.Activity_Shadow;
import com.lordetia.animal_for_kids.animal_sounds.Activities.Activity_ViewPager;
import com.lordetia.animal_for_kids.animal_sounds.Activities.CompleteTheImage;
import com.lordetia.animal_for_kids.animal_sounds.Activities.MainActivity;
import com.lordetia.animal_for_kids.animal_sounds.Activities.puzzle_game_main_activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeScreenTest extends AppTest {

    @Test
    public void homeShowsCategoriesAndGamesAndEachTapOpensItsScreen() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, home.getRequestedOrientation());
        RecyclerView categories = home.findViewById(R.id.recyclerView_1);
        RecyclerView games = home.findViewById(R.id.recyclerView_2);
        assertEquals(RecyclerView.HORIZONTAL, categories.getOrientation());
        // Each list's shown icons, in order, must equal the activity's icon arrays.
        assertArrayEquals(home.categoryIcons, shownIcons(categories));
        assertArrayEquals(home.gameIcons, shownIcons(games));

        // Every category tap sets the adapter's static selectedPosition and opens the same pager,
        // which reads that position.
        for (int position = 0; position < 6; position++) {
            categories.getChildAt(position).performClick();
            assertEquals(position, AppsMenuAdapter.selectedPosition);
            // nextStarted consumes each intent, so each pass of the loop reads only the start
            // caused by its own tap.
            assertEquals(Activity_ViewPager.class.getName(), nextStarted(home).getComponent().getClassName());
        }
        // In game-list order, child index i starts screens[i].
        Class<?>[] screens = {Activity_ImagesQuiz.class, Activity_Shadow.class, Activity_NamesQuiz.class,
                puzzle_game_main_activity.class, CompleteTheImage.class, Activity_MatchingQuiz.class};
        for (int position = 0; position < 6; position++) {
            games.getChildAt(position).performClick();
            assertEquals(screens[position].getName(), nextStarted(home).getComponent().getClassName());
        }
    }

    /** A dialog button runs its listener through the main looper. */
    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Without this, the asserts after a press would run before the button's listener.
        waitMs(0);
    }

    private static AlertDialog moreApps(MainActivity home) {
        ((RecyclerView) home.findViewById(R.id.recyclerView_1)).getChildAt(6).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void moreAppsAsksFirstAndNoOnlyCloses() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        AlertDialog dialog = moreApps(home);
        assertEquals("Try More Apps!", shadowOf(dialog).getTitle().toString());
        assertEquals("Do you want to try more apps?", shadowOf(dialog).getMessage().toString());
        // Nothing starts until the dialog is answered.
        assertNull(nextStarted(home));

        assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertNull(nextStarted(home));
    }

    @Test
    public void moreAppsOpensTheStoreOrFallsBackToTheWebOrSaysOffline() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        press(moreApps(home), DialogInterface.BUTTON_POSITIVE);
        // With default settings any intent is recorded as started, so the store link is what Yes
        // starts first.
        assertEquals(Uri.parse(home.getString(R.string.allappslink)), nextStarted(home).getData());

        // No app handles the store link: the web page is opened instead.
        shadowOf(home.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(home.getString(R.string.allappsweblink)));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(web, browser);
        press(moreApps(home), DialogInterface.BUTTON_POSITIVE);
        assertEquals(web.getData(), nextStarted(home).getData());

        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network: Yes now dismisses the dialog, starts nothing and shows the nointernet
        // toast; checkActivities is still on from above.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AlertDialog dialog = moreApps(home);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
        assertNull(nextStarted(home));
        assertEquals(home.getString(R.string.nointernet), ShadowToast.getTextOfLatestToast());
    }
}
