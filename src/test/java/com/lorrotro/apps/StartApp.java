package com.lorrotro.apps;

import com.lorrotro.apps.UI.Main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): opens the app from its launcher activity under Robolectric and prints what
 * its first screen shows. Not a test: run it with `mvn -B test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Screens.main();
        System.out.println("=== " + activity.getTitle() + " ===\n" + Screens.describe(activity.getWindow().getDecorView()));
    }
}
