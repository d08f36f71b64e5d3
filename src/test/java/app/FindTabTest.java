/*
 * Exercises the find tab on a started main screen. Each test writes into the tab's fields or taps
 * its buttons, then checks the folded text, the latest toast, the values kept in SearchOptions and
 * the saved preferences. tap sends a down and up touch pair at a chosen x, so the field's own
 * touch handling runs: it opens the app keyboard or, near the right edge, hits the clear icon.
 * Tests that reload options imitate a new launch by calling loadOptions and starting the app
 * again.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.inputmethodservice.Keyboard;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.thewordfinder.android.free.R;
import com.thewordfinder.android.free.activities.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.fragments.AboutFragment;
import app.fragments.CheckWordFragment;
import app.fragments.ResultsFragment;
import app.fragments.SearchFragment;
import settings.Prefs;
import settings.SearchOptions;

/**
 * The find tab as MainActivity shows it: tabs, letter input rules, the app's keyboard, options.
 */
public class FindTabTest extends AppTestBase {

    static SearchFragment find(MainActivity main) {
        // Looked up by the tag MainActivity gives the find fragment; the lookup finds it only
        // while that fragment is added.
        return (SearchFragment) main.getSupportFragmentManager().findFragmentByTag("find");
    }

    static void tap(View view, float x) {
        long now = SystemClock.uptimeMillis();
        // The y of 5 stays fixed; x decides whether the touch lands on the field's text or on its
        // right-edge icon.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));
        // Lets any work the touch posted to the main thread run before the test asserts.
        idle();
    }

    @Test
    public void tabsSwitchScreens() {
        MainActivity main = startApp();
        assertTrue(openTab(main, R.id.btnTabCheck) instanceof CheckWordFragment);
        assertTrue(openTab(main, R.id.btnTabAbout) instanceof AboutFragment);
        assertTrue(openTab(main, R.id.btnTabFind) instanceof SearchFragment);
    }

    @Test
    public void rackFoldsCaseTurnsSpacesIntoBlanksAndKeepsTwoBlanks() {
        SearchFragment find = find(startApp());
        // Lower case is folded up, the space becomes a blank '?', and the '.' is dropped with a
        // toast naming the two allowed blanks.
        find.rackInput.setText("a b.");
        assertEquals("A?B", find.rackInput.getText().toString());
        assertEquals(find.getString(R.string.lbl_only_letter_blanks, "2"), ShadowToast.getTextOfLatestToast());
        // A third blank is cut, "A??B?" leaving "A??B", and the kept text is saved under the rack
        // key.
        find.rackInput.setText("A??B?");
        assertEquals("A??B", find.rackInput.getText().toString());
        assertEquals(find.getString(R.string.lbl_only_blank_tiles, "2"), ShadowToast.getTextOfLatestToast());
        assertEquals("A??B", Prefs.getInstance().preferences.getString("rack", null));
    }

    @Test
    public void rackStopsAtTwentyLetters() {
        SearchFragment find = find(startApp());
        // Twenty-three letters are cut to the first twenty, with a toast.
        find.rackInput.setText("ABCDEFGHIJKLMNOPQRSTUVW");
        assertEquals("ABCDEFGHIJKLMNOPQRST", find.rackInput.getText().toString());
        assertEquals(find.getString(R.string.lbl_only_20), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void filtersKeepLettersOnlyInTheChosenCase() {
        // Set before the app starts so the filter fields fold to lower case; the '?' and the digit
        // are dropped, and "re" lands in SearchOptions.starts.
        SearchOptions.useLowerCase = true;
        SearchFragment find = find(startApp());
        find.startsInput.setText("R?e1");
        assertEquals("re", find.startsInput.getText().toString());
        assertEquals(find.getString(R.string.lbl_only_az), ShadowToast.getTextOfLatestToast());
        assertEquals("re", SearchOptions.starts);
    }

    @Test
    public void appKeyboardTypesIntoTappedFieldAndSearches() {
        MainActivity main = startApp();
        SearchFragment find = find(main);
        // The app keyboard stays hidden until a field is tapped; tapping shows it and hides the
        // tab bar.
        assertFalse(SearchOptions.keyboardView.isShown());
        tap(find.rackInput, 5);
        assertTrue(SearchOptions.keyboardView.isShown());
        assertEquals(View.GONE, main.tabBar.getVisibility());

        // Four keys and then a delete: the X is removed, so the field holds the three letters
        // typed before it.
        main.onKey('C', null);
        main.onKey('A', null);
        main.onKey('?', null);
        main.onKey('X', null);
        main.onKey(Keyboard.KEYCODE_DELETE, null);
        assertEquals("CA?", find.rackInput.getText().toString());

        // The action key runs the search: the results fragment replaces the find tab, and the
        // keyboard and tab bar swap back.
        main.onKey(Keyboard.KEYCODE_DONE, null);
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ResultsFragment);
        assertEquals(View.GONE, SearchOptions.keyboardView.getVisibility());
        assertEquals(View.VISIBLE, main.tabBar.getVisibility());
    }

    @Test
    public void backKeyPutsKeyboardAwayAndKeysFollowCase() {
        MainActivity main = startApp();
        // The back press after a click on the starts field puts the keyboard away rather than
        // finishing the activity.
        find(main).startsInput.performClick();
        main.onBackPressed();
        assertEquals(View.GONE, SearchOptions.keyboardView.getVisibility());
        assertEquals(View.VISIBLE, main.tabBar.getVisibility());
        assertFalse(main.isFinishing());

        // Flipping the option alone changes nothing on screen; refreshKeyboardCase is what
        // relabels the keys.
        SearchOptions.useLowerCase = true;
        main.refreshKeyboardCase();
        assertEquals("q", SearchOptions.keyboardView.getKeyboard().getKeys().get(0).label.toString());
    }

    @Test
    public void optionsAreSavedAndShownOnNextStart() {
        SearchFragment find = find(startApp());
        // Advanced options start hidden; the toggle shows them, and the score and gray-letter
        // choices are saved as they are clicked.
        assertEquals(View.GONE, find.advancedOptions.getVisibility());
        find.toggleAdvancedButton.performClick();
        find.scrabbleScoreButton.performClick();
        find.grayNoButton.performClick();
        assertEquals(View.VISIBLE, find.advancedOptions.getVisibility());

        // Reloading options and starting again imitates a new launch; startApp skips the loading
        // screen, since both word lists are already in memory.
        SearchOptions.loadOptions();
        SearchFragment again = find(startApp());
        assertEquals(View.VISIBLE, again.advancedOptions.getVisibility());
        assertEquals("scrabble", SearchOptions.scoreType);
        assertFalse(SearchOptions.useGrayLetters);
        assertEquals(again.getString(R.string.lbl_hide_advanced_options), again.toggleAdvancedButton.getText().toString());

        // Each option button saves at once, as the stored scoreType shows.
        again.hideScoreButton.performClick();
        assertEquals("hide", Prefs.getInstance().preferences.getString("scoreType", null));
        again.rackInput.setText("ABC");
        // Reset clears the rack and restores the defaults: wwf scoring and gray letters on.
        again.resetButton.performClick();
        assertEquals("", again.rackInput.getText().toString());
        assertEquals("wwf", SearchOptions.scoreType);
        assertTrue(SearchOptions.useGrayLetters);
    }

    @Test
    public void clearIconEmptiesFieldAndSaves() {
        SearchFragment find = find(startApp());
        find.rackInput.setText("ING");
        // Text in the field brings up the clear icon at the right end.
        assertNotNull(find.rackInput.getCompoundDrawables()[2]);
        // A tap at x 5 leaves the text. A tap 2 pixels from the right edge passes width minus
        // padding minus icon width, so it hits the icon: the field is cleared, the icon goes and
        // the empty rack is saved.
        tap(find.rackInput, 5);
        assertEquals("ING", find.rackInput.getText().toString());
        tap(find.rackInput, find.rackInput.getWidth() - 2);
        assertEquals("", find.rackInput.getText().toString());
        assertNull(find.rackInput.getCompoundDrawables()[2]);
        assertEquals("", Prefs.getInstance().preferences.getString("rack", null));
    }
}
