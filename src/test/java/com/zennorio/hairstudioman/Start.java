/*
 * launch reads the launch intent from the package manager and loads the activity class named by
 * the intent's component by reflection. It hands both to Robolectric, whose setup() takes the
 * activity through create, start and resume and makes it visible. The start test idles the looper,
 * walks the view tree depth first to list the buttons on screen, then lists the toasts shown so
 * far.
 */
package com.zennorio.hairstudioman;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a phone's launcher does: finds the package's MAIN/LAUNCHER activity, starts it
 * under Robolectric and prints what the home screen shows. Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /** The launcher's part: the activity that the manifest names for MAIN/LAUNCHER, started. */
    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when the manifest names no MAIN/LAUNCHER activity,
        // and the next line then throws.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> activity =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        // Runs the work posted during startup, so toasts raised by it are already shown.
        shadowOf(activity.getMainLooper()).idle();
        System.out.println("Started " + activity.getLocalClassName() + "; the home screen shows:");
        print(activity.getWindow().getDecorView());
        for (android.widget.Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // The text is read from the toast shadow's private field by reflection.
            System.out.println("  toast: " + ReflectionHelpers.getField(Shadow.extract(toast), "text"));
        }
    }

    private static void print(View view) {
        // isShown also tests the view's parents, so a button inside a hidden layout is not
        // printed.
        if (view instanceof Button && view.isShown()) {
            System.out.println("  button: " + ((Button) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
