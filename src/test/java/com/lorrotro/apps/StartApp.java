package com.lorrotro.apps;

import android.view.View;

import com.lorrotro.apps.UI.Main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.LocalServer;

/**
 * The start (README): runs the stand-in server on this machine, opens the app from its launcher
 * activity under Robolectric with both server addresses pointed at it, and prints what the first
 * screen shows once both home lists have loaded. Not a test: `mvn -B test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Screens.open(LocalServer.start(0));
        final View home = activity.findViewById(R.id.fl_content);
        // More than 2 rows means server rows have arrived in addition to the two sample rows.
        Screens.waitUntil(() -> Screens.rows(home, R.id.rv_yundong) > 2 && Screens.rows(home, R.id.rv_content) > 0);
        // Lets the new rows lay out before they are printed.
        Screens.idle();
        System.out.println("=== " + activity.getTitle() + " ===\n" + Screens.describe(Screens.root(activity)));
    }
}
