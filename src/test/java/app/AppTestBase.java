package app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.thewordfinder.android.free.R;
import com.thewordfinder.android.free.ScrabbleSolver;
import com.thewordfinder.android.free.activities.LoadingActivity;
import com.thewordfinder.android.free.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import settings.Prefs;
import settings.SearchOptions;

/**
 * Runs the app's AsyncTasks in order on the test thread, with this test's preferences.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void freshApp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Prefs.instance = null;
        SearchOptions.loadOptions();
    }

    @After
    public void resetExecutor() {
        ShadowPausedAsyncTask.overrideExecutor(null);
    }

    /** Runs what the main thread has queued. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a tab button and gives the fragment the container then shows. */
    public static Fragment openTab(MainActivity main, int tabButton) {
        main.findViewById(tabButton).performClick();
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The main screen as the launcher opens it, with the word lists loaded. */
    public static MainActivity startApp() {
        Intent next;
        if (ScrabbleSolver.getInstance().handle.size() < 2) {
            LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
            next = shadowOf(loading).getNextStartedActivity();
        } else {
            next = new Intent();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        return main;
    }
}
