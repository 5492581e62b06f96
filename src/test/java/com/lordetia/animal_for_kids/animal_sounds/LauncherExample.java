/*
 * Walks the started home screen's view tree depth first, starting from the window's decor view.
 * For each RecyclerView it prints the list's id name, its item count and each item's icon resource
 * name; other view groups are only descended into.
 */
package com.lordetia.animal_for_kids.animal_sounds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The start: plays the launcher's part under Robolectric. It asks the package manager for the
 * app's launch intent, starts the activity that it names, and prints what the home screen shows.
 * Run it with: mvn -B test -Dtest=LauncherExample
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherExample {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent names the manifest's launcher activity, and its class is then loaded
        // by name.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The unchecked cast here is what the annotation covers.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup() runs the activity to resumed, so its lists are laid out when they are printed.
        Activity home = Robolectric.buildActivity(screen, launch).setup().get();
        System.out.println("Started " + screen.getSimpleName());
        print(home, home.getWindow().getDecorView());
    }

    private static void print(Activity home, View view) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            System.out.println("List " + home.getResources().getResourceEntryName(list.getId())
                    + ", " + list.getChildCount() + " items:");
            for (int i = 0; i < list.getChildCount(); i++) {
                // Items must be ImageViews whose drawables were made from resources, and a list's
                // own children are not walked any further.
                ImageView item = (ImageView) list.getChildAt(i);
                int icon = Shadows.shadowOf(item.getDrawable()).getCreatedFromResId();
                System.out.println("  " + i + ": " + home.getResources().getResourceEntryName(icon));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(home, ((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
