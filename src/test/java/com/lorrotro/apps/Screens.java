package com.lorrotro.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrotro.apps.NetWork.ServerConfig;
import com.lorrotro.apps.UI.Main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * What the tests and the start share: opening the app, tapping, waiting for worker threads, and
 * reading what a screen shows.
 */
public final class Screens {

    /**
     * The last MainActivity opened, for tests that leave it and come back.
     */
    static ActivityController<MainActivity> mainController;

    /**
     * Opens the app with both servers at a closed port of this machine: the two home loaders fail
     * at once, each with its toast, and the test goes on after them.
     */
    static MainActivity main() throws InterruptedException {
        // Nothing listens on port 1 of the loopback address, so both loaders fail fast with a
        // refused connection instead of a timeout. Waiting for exactly 2 toasts means later counts
        // in a test start from 2.
        MainActivity activity = open("http://127.0.0.1:1/");
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
        return activity;
    }

    /**
     * Opens the app from its launcher activity with both servers at that address.
     */
    static MainActivity open(String server) {
        // Both properties must be set before setup() creates the activity, whose home loaders read
        // the server addresses.
        System.setProperty(ServerConfig.SPORT_SERVER, server);
        System.setProperty(ServerConfig.NEWS_SERVER, server);
        // setup() takes the activity through create, start and resume. The controller is kept so a
        // test can recreate the same activity.
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return mainController.get();
    }

    /**
     * Switches MainActivity to that tab and gives the view of the fragment it shows.
     */
    static View tab(MainActivity main, int index) {
        main.switchFragment(index);
        idle();
        // Gives the first visible fragment's view, or null when none is visible after the switch.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment.getView();
            }
        }
        return null;
    }

    /**
     * Starts the activity that the intent names, as the system would.
     */
    @SuppressWarnings("unchecked")
    static Activity launch(Intent intent) throws ClassNotFoundException {
        // Works only for explicit intents: a null component throws NullPointerException, and a
        // class not on the classpath throws ClassNotFoundException.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Taps the view, checks which screen it opens, starts that screen and gives its title.
     */
    static String opens(Activity from, View root, int id, Class<? extends Activity> expected) throws ClassNotFoundException {
        click(root, id);
        Intent intent = started(from);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return text(root(launch(intent)), R.id.tv_title);
    }

    /**
     * Counts adapter items, not laid-out rows, so it can be read before layout.
     */
    static int rows(View root, int id) {
        return ((RecyclerView) root.findViewById(id)).getAdapter().getItemCount();
    }

    static void idle() {
        // Robolectric's main looper is paused, so posted tasks and replies from worker threads run
        // only when idled here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds, for work done on other threads.
     */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Polls at most 1000 times, sleeping 10 ms each time, so it gives up after about 10 s.
        // Each round idles the looper so results posted back to the main thread get delivered.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        // Checked once more so that a timeout fails the test instead of passing silently.
        assertTrue(condition.getAsBoolean());
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    static Dialog dialog() {
        // Gives the most recent dialog even after it is dismissed, or null if none was shown.
        return ShadowDialog.getLatestDialog();
    }

    static void clickDialog(int id) {
        click(root(dialog()), id);
    }

    static View root(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Intent started(Activity activity) {
        // Consumes the intent: a second call gives the next started intent, or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The texts that are shown, one a line, and each list row on one line after "- ".
     */
    static String describe(View view) {
        StringBuilder out = new StringBuilder();
        // A hidden or gone view hides its whole subtree, so nothing under it is reported.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof RecyclerView) {
            // getResourceEntryName throws if the list has no id.
            out.append("[list ").append(view.getResources().getResourceEntryName(view.getId())).append("]\n");
            RecyclerView list = (RecyclerView) view;
            // Only attached children are read, so rows not yet laid out are missing. Each row's
            // lines are joined, e.g. "A\nB\n" becomes "  - A | B".
            for (int i = 0; i < list.getChildCount(); i++) {
                out.append("  - ").append(describe(list.getChildAt(i)).trim().replace("\n", " | ")).append('\n');
            }
            return out.toString();
        }
        // EditText content is left out, and empty texts add no blank line.
        if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(describe(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
