/*
 * Runs the launcher activity with saved preferences, checks that it loads the word lists, reaches
 * full progress and finishes, and then starts MainActivity from the intent the launcher started,
 * checking that the find tab shows the saved rack and advanced options.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.thewordfinder.android.free.ScrabbleSolver;
import com.thewordfinder.android.free.activities.LoadingActivity;
import com.thewordfinder.android.free.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.fragments.SearchFragment;
import settings.Prefs;
import settings.SearchOptions;

/**
 * Start: the launcher loads the word lists with progress, opens the find tab and finishes. Also
 * the README's start command, which prints what the find tab shows.
 */
public class StartTest extends AppTestBase {

    @Test
    public void launcherLoadsWordListsAndOpensFindTabWithSavedOptions() {
        // The preferences are written and then read into SearchOptions before either activity is
        // built, so the find tab can show the saved rack and options.
        Prefs.getInstance().preferences.edit().putString("rack", "QUIZ").putBoolean("showAdvancedOptions", true).apply();
        SearchOptions.loadOptions();

        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        assertEquals(100, loading.progressBar.getProgress());
        assertTrue(loading.isFinishing());
        // check returns 1 for "quiz" in the "us" list, so that list was loaded by the time setup()
        // returned.
        assertEquals(1, ScrabbleSolver.getInstance().check(ScrabbleSolver.getInstance().handle, "us", "quiz"));
        Intent next = shadowOf(loading).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Building MainActivity from the launcher's own intent keeps whatever the launcher put in
        // it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        SearchFragment find = (SearchFragment) main.getSupportFragmentManager().findFragmentByTag("find");
        assertEquals("QUIZ", find.rackInput.getText().toString());
        assertTrue(find.advancedOptions.isShown());
        // Prints the rack and the word counts of the "wwf" and "us" lists.
        System.out.println("Find tab shown, rack: " + find.rackInput.getText() + ", " + ScrabbleSolver.getInstance().handle.get("wwf").length + " wwf words, "
                + ScrabbleSolver.getInstance().handle.get("us").length + " us words");
    }
}
