/*
 * Drives the app's search flow under Robolectric: each test starts the app, sets static
 * SearchOptions fields or stored preferences, types a rack into the fragment tagged "find" and
 * clicks its scramble button, then inspects the fragment tagged "results". That fragment exposes
 * its SearchResult array and an adapter, and the rows the adapter builds are checked for headings,
 * scores, coloured spans and folding. Sort buttons, the back button and the no-results case run
 * further searches on the same activity, so the helpers always look fragments up again after a
 * click and idle() rather than keeping old references.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.thewordfinder.android.free.R;
import com.thewordfinder.android.free.activities.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.dialogs.DefinitionDialog;
import app.fragments.ResultsFragment;
import app.fragments.SearchFragment;
import settings.Prefs;
import settings.SearchOptions;
import settings.SearchResult;

/**
 * Search from the find tab, and the results screen: headings, scores, colours, sorting, folding,
 * definitions, the interstitial of every tenth search.
 */
public class ResultsTest extends AppTestBase {

    /**
     * Looks the results fragment up only after idle(), so the lookup reflects the work queued by
     * the scramble click; when a search finds nothing, the returned value can be null and is
     * ignored.
     */
    static ResultsFragment search(MainActivity main, String rack) {
        SearchFragment find = (SearchFragment) main.getSupportFragmentManager().findFragmentByTag("find");
        find.rackInput.setText(rack);
        find.scrambleButton.performClick();
        idle();
        return results(main);
    }

    /**
     * findFragmentByTag gives null when no fragment with this tag is attached.
     */
    static ResultsFragment results(MainActivity main) {
        return (ResultsFragment) main.getSupportFragmentManager().findFragmentByTag("results");
    }

    /**
     * Keeps the order of the results array, and the tests use an index in this list as the adapter
     * position of the same word.
     */
    static List<String> words(ResultsFragment results) {
        List<String> words = new ArrayList<>();
        for (SearchResult result : results.results) {
            words.add(result.word);
        }
        return words;
    }

    /**
     * Passing null as the view to reuse makes the adapter build a fresh row, so a row must be
     * fetched again after any click that changes the list's state.
     */
    static View row(ResultsFragment results, int position) {
        return results.adapter.getView(position, null, results.wordList);
    }

    @Test
    public void searchListsWordsUnderLengthHeadingsWithScoresAndColours() {
        ResultsFragment results = search(startApp(), "QI");
        List<String> words = words(results);
        assertTrue(words.contains("QI"));
        assertTrue(words.contains("QIs"));
        assertFalse(results.pd.isShowing());
        assertEquals(View.VISIBLE, results.wordList.getVisibility());
        assertEquals(results.getString(R.string.lbl_results_found, words.size()), results.noResultsText.getText().toString());

        // The first row starts the first length group, so it carries the heading; results[0]
        // having three letters shows that with rack "QI" the three-letter group (holding "QIs")
        // comes before "QI".
        View first = row(results, 0);
        assertEquals(3, results.results[0].word.length());
        // Counts the three-letter words to predict the number shown in the heading's formatted
        // text.
        int threeLetterWords = 0;
        for (String word : words) {
            threeLetterWords += word.length() == 3 ? 1 : 0;
        }
        assertEquals(results.getString(R.string.lbl_num_letter_words, 3, threeLetterWords),
                ((TextView) first.findViewById(R.id.wordLengthTitle)).getText().toString());
        View qi = row(results, words.indexOf("QI"));
        assertEquals("11", ((TextView) qi.findViewById(R.id.wordScore)).getText().toString());
        Spanned qis = (Spanned) ((TextView) row(results, words.indexOf("QIs")).findViewById(R.id.word)).getText();
        // In "QIs" the lower-case s is the one letter the rack lacks; the row shows the word
        // upper-cased as "QIS" with exactly one foreground span carrying the colour checked below.
        ForegroundColorSpan[] orange = qis.getSpans(0, qis.length(), ForegroundColorSpan.class);
        assertEquals(1, orange.length);
        assertEquals(0xFFFF5500, orange[0].getForegroundColor());
        assertEquals("QIS", qis.toString());
    }

    @Test
    public void scoreTypePicksWordListAndHideDropsScores() {
        // Set before the search starts; with "hide" the search uses a word list that lacks "QI",
        // and every row's score view is gone.
        SearchOptions.scoreType = "hide";
        ResultsFragment results = search(startApp(), "QI");
        assertFalse(words(results).contains("QI"));
        assertEquals(View.GONE, row(results, 0).findViewById(R.id.wordScore).getVisibility());
    }

    @Test
    public void filterLettersAreGray() {
        // With starts "RE" and rack "D", "RED" is expected among the results.
        SearchOptions.starts = "RE";
        SearchOptions.useGrayLetters = true;
        MainActivity main = startApp();
        ResultsFragment results = search(main, "D");
        int red = words(results).indexOf("RED");
        Spanned word = (Spanned) ((TextView) row(results, red).findViewById(R.id.word)).getText();
        ForegroundColorSpan[] spans = word.getSpans(0, word.length(), ForegroundColorSpan.class);
        // Two foreground spans; the second ends at index 2, so it covers the "RE" prefix and
        // carries the grey colour.
        assertEquals(2, spans.length);
        assertEquals(0xFF999999, spans[1].getForegroundColor());
        assertEquals(2, word.getSpanEnd(spans[1]));

        // Goes back to the find tab and searches again with grey letters off; the same position is
        // reused for "RED", which assumes the same word order as before.
        main.findViewById(R.id.btnBack).performClick();
        idle();
        SearchOptions.useGrayLetters = false;
        results = search(main, "D");
        word = (Spanned) ((TextView) row(results, red).findViewById(R.id.word)).getText();
        assertEquals(0, word.getSpans(0, word.length(), ForegroundColorSpan.class).length);
        // Turning the option off and searching again leaves false stored under "useGrayLetters",
        // so the search saves the option.
        assertFalse(Prefs.getInstance().preferences.getBoolean("useGrayLetters", true));
    }

    @Test
    public void noResultsGoBackToFindTabWithDialog() {
        // No word in the list both starts with "XQ" and can be made from rack "XQ", so the results
        // screen is skipped and the find tab shows an alert instead.
        SearchOptions.starts = "XQ";
        MainActivity main = startApp();
        search(main, "XQ");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SearchFragment);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("No results found!"));
    }

    @Test
    public void sortButtonsSearchAgainInThatOrderAndBackKeepsRack() {
        MainActivity main = startApp();
        // Clicking a sort button runs the search again, so results(main) is fetched anew after
        // each click and idle().
        search(main, "CAT").sortScoreButton.performClick();
        idle();
        ResultsFragment byScore = results(main);
        assertEquals("score", Prefs.getInstance().preferences.getString("sortType", null));
        SearchResult[] found = byScore.results;
        // Checks only the first, second and last scores, enough to show a descending order by
        // score.
        assertTrue(found[0].score >= found[1].score && found[1].score >= found[found.length - 1].score);

        byScore.sortAscendingButton.performClick();
        idle();
        found = results(main).results;
        // The ascending button reverses the score order, and the length button then sorts from
        // shortest to longest.
        assertTrue(found[0].score <= found[found.length - 1].score);
        results(main).sortLengthButton.performClick();
        idle();
        found = results(main).results;
        assertTrue(found[0].word.length() <= found[found.length - 1].word.length());

        // Back from the results keeps "CAT" in the rack input.
        main.findViewById(R.id.btnBack).performClick();
        idle();
        SearchFragment find = (SearchFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("CAT", find.rackInput.getText().toString());
    }

    @Test
    public void headingFoldsAndUnfoldsItsGroup() {
        ResultsFragment results = search(startApp(), "QI");
        // Clicking the first heading folds its three-letter group: the next row's word data is
        // hidden and the heading shows the down arrow, while "QI", in the two-letter group, stays
        // visible; a second click unfolds the group.
        row(results, 0).findViewById(R.id.wordHeading).performClick();
        assertEquals(View.GONE, row(results, 1).findViewById(R.id.wordData).getVisibility());
        assertEquals(results.getString(R.string.lbl_down_arrow), ((TextView) row(results, 0).findViewById(R.id.wordScoreTitle)).getText().toString());
        int qi = words(results).indexOf("QI");
        assertEquals(View.VISIBLE, row(results, qi).findViewById(R.id.wordData).getVisibility());
        row(results, 0).findViewById(R.id.wordHeading).performClick();
        assertEquals(View.VISIBLE, row(results, 1).findViewById(R.id.wordData).getVisibility());
    }

    @Test
    public void wordOpensDefinitionDialog() {
        ResultsFragment results = search(startApp(), "QI");
        int qi = words(results).indexOf("QI");
        // Clicking a word opens a DefinitionDialog whose title is upper-case but whose loaded URL
        // carries the word in lower case as "w=qi&".
        row(results, qi).findViewById(R.id.word).performClick();
        DefinitionDialog dialog = (DefinitionDialog) ShadowDialog.getLatestDialog();
        assertEquals("Definition of QI", dialog.titleView.getText().toString());
        assertTrue(shadowOf(dialog.webView).getLastLoadedUrl().contains("w=qi&"));
        dialog.findViewById(R.id.dialogClose).performClick();
        assertFalse(dialog.isShowing());

        // A click on list item 0 opens the definition of results[0] as well, titled with the word
        // upper-cased.
        results.wordList.performItemClick(null, 0, 0);
        assertEquals("Definition of " + results.results[0].word.toUpperCase(), ((DefinitionDialog) ShadowDialog.getLatestDialog()).titleView.getText().toString());
    }

    @Test
    public void everyTenthSearchShowsInterstitialAndLoadsNext() {
        MainActivity main = startApp();
        InterstitialAd first = main.interstitialAd;
        // Starting the count at 8 means only two searches are needed: the first raises it to 9 and
        // keeps the same ad, the second resets it to 0 and replaces the ad object, which shows
        // that a new one was loaded.
        Prefs.getInstance().preferences.edit().putInt("search_count", 8).apply();
        search(main, "QI");
        assertEquals(9, Prefs.getInstance().preferences.getInt("search_count", -1));
        assertEquals(first, main.interstitialAd);

        main.findViewById(R.id.btnBack).performClick();
        idle();
        search(main, "QI");
        assertEquals(0, Prefs.getInstance().preferences.getInt("search_count", -1));
        assertNotSame(first, main.interstitialAd);
    }
}
