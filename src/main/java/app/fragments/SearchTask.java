package app.fragments;

import android.os.AsyncTask;
import android.view.View;

import app.adapter.WordListAdapter;

import com.thewordfinder.android.free.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import settings.SearchOptions;
import settings.SearchResult;

/**
 * Builds the sorted result list from a header plus words, then attaches it to the fragment's list
 * once done.
 */
public class SearchTask extends AsyncTask {
    public final ResultsFragment fragment;
    public final String[] words;
    public SearchTask(ResultsFragment f, String[] words) {
        super();
        this.fragment = f;
        this.words = words;
    }
    /**
     * The first four entries of words are a header. Entries 0–2 must parse as integers, and only
     * the last one kept, words[2], is the result count. Entry 3 must parse as a double. Words
     * start at index 4.
     */
    @Override
    public Object doInBackground(Object[] p1) {
        // The count text is returned and set in onPostExecute, since views change only on the
        // main thread.
        String text;
        if (words.length >= 5) {
            // The count in words[2] must equal words.length - 4, so that every slot of results is
            // filled exactly once.
            int length = Integer.parseInt(words[0]);
            length = Integer.parseInt(words[1]);
            length = Integer.parseInt(words[2]);
            double time = Double.parseDouble(words[3]);
            text = String.format(Locale.ENGLISH, fragment.getString(R.string.lbl_results_found), length);
            fragment.results = new SearchResult[length];
            // Arrays of 25 are indexed by word length, so words must be under 25 letters. Arrays
            // of 255 are indexed by score, so scores must be under 255.
            SearchOptions.lengthCollapsed = new boolean[25];
            SearchOptions.scoreCollapsed = new boolean[255];
            SearchOptions.lengthCounts = new int[25];
            SearchOptions.lengthRows = new int[25];
            SearchOptions.wordLengths = new ArrayList<>();
            SearchOptions.scoreCounts = new int[255];
            String blankGroup = "";
            int thisCurrentLength = 0;
            int wordListRow = 0;
            boolean newRow = false;
            for (int i = 4; i < words.length; i++) {
                String word = words[i];
                int score = SearchOptions.scoreWord(word, false);
                // Words are expected grouped by length; a new row starts whenever the length
                // changes. For AT, TO, CAT: rows 1, 1, 2; lengthCounts[2]=2, lengthCounts[3]=1;
                // lengthRows[2]=1, lengthRows[3]=2.
                if (thisCurrentLength != word.length()) {
                    newRow = true;
                    thisCurrentLength = word.length();
                    SearchOptions.wordLengths.add(word.length());
                    wordListRow++;
                    SearchOptions.lengthCollapsed[word.length()] = false;
                    SearchOptions.scoreCollapsed[score] = false;
                }
                SearchOptions.lengthRows[word.length()] = wordListRow;
                SearchOptions.lengthCounts[word.length()]++;
                SearchOptions.scoreCounts[score]++;
                fragment.results[i - 4] = new SearchResult(word, score, blankGroup, newRow);
                newRow = false;
            }
            // Sorted by SearchResult's natural order before the group headers are marked.
            Arrays.sort(fragment.results);
            int cmp = 0;
            // groupStart marks the first result of each length group, or of each score group for
            // any other sort type. cmp starts at 0, so the first result is always marked unless
            // its score is 0. For scores 12, 12, 9, the first and third results are marked.
            for (int j = 0; j < fragment.results.length; j++) {
                fragment.results[j].groupStart = false;
                if (SearchOptions.sortType.equals("length")) {
                    if (cmp != fragment.results[j].word.length()) {
                        fragment.results[j].groupStart = true;
                        cmp = fragment.results[j].word.length();
                    }
                } else {
                    if (cmp != fragment.results[j].score) {
                        fragment.results[j].groupStart = true;
                        cmp = fragment.results[j].score;
                    }
                }
            }
            fragment.adapter = new WordListAdapter(fragment.activity, R.layout.list_words, fragment.results);
            fragment.adapter.listener = fragment;
        } else {
            text = fragment.getString(R.string.lbl_no_results_found_in_search);
        }
        return text;
    }
    @Override
    public void onPostExecute(Object result) {
        super.onPostExecute(result);
        fragment.noResultsText.setText((String) result);
        // The dialog is dismissed only if it is still showing.
        if (fragment.pd.isShowing()) {
            fragment.pd.dismiss();
        }
        fragment.wordList.setAdapter(fragment.adapter);
        fragment.wordList.setSelector(R.drawable.listview_transparent);
        fragment.wordList.setVisibility(View.VISIBLE);
    }
}
