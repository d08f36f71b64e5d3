/*
 * Runs a word search off the main thread and passes the results on. The constructor copies the
 * filters and reads the maximum result count and sort settings from Prefs, and doInBackground
 * passes them all to ScrabbleSolver.find. onPostExecute, back on the main thread, either returns
 * to the search screen with an alert or gives the strings and the owning ResultsFragment to a
 * SearchTask.
 */
package tasks;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;

import app.fragments.ResultsFragment;
import app.fragments.SearchFragment;
import app.fragments.SearchTask;
import app.loading.ExitDialogListener;
import settings.Prefs;

import com.thewordfinder.android.free.ScrabbleSolver;
import com.thewordfinder.android.free.activities.MainActivity;

public class SolveTask extends AsyncTask<Void, Void, String[]> {

    public String rack;
    public String contains;
    public String starts;
    public String ends;
    public int blankCount;
    public int maxResults;
    public int sortType;
    public int sortDirection;
    public String dictionary;

    public SolveOwner owner;

    public interface SolveOwner {

    }

    public SolveTask(SolveOwner so, String m_rack, String m_contains, String m_ends, String m_starts, String m_dict, Context appContext, int blanks){

        this.rack = m_rack;
        this.contains = m_contains;
        this.starts = m_starts;
        this.ends = m_ends;
        this.blankCount = blanks;
        // At least one blank is passed to the solver; 0 or a negative count becomes 1.
        if(blankCount < 1) blankCount = 1;

        this.maxResults = this.parseIntOr(Prefs.getInstance().preferences.getString("max_results", "200000"),200000);

        //get info for sort options

        this.sortType = this.parseIntOr(Prefs.getInstance().preferences.getString("sort", "2"), 2);

        // With no stored value, the default string "2" parses to 2; the fallback 1 applies only
        // when the stored string is empty.
        this.sortDirection = this.parseIntOr(Prefs.getInstance().preferences.getString("sort_direction", "2"), 1);

        this.dictionary = m_dict;
        this.owner = so;


    }

    @Override
    public String[] doInBackground(Void... params) {

        // The letter pool is rack, starts, ends and contains joined together, and each filter is
        // also passed on its own.
        return ScrabbleSolver.getInstance().find(ScrabbleSolver.getInstance().handle, this.dictionary, this.rack + this.starts + this.ends + this.contains, this.starts, this.contains, this.ends, this.blankCount, this.maxResults, this.sortType, this.sortDirection, 0);

    }

    /**
     * Returns or for null or empty input; any other non-numeric string makes Integer.valueOf throw
     * NumberFormatException.
     */
    public final Integer parseIntOr(String string, Integer or){

        if(string != null && !string.isEmpty()) {
            return Integer.valueOf(string);
        }
        return or;

    }

    @Override
    public void onPostExecute(String[] results) {

        // Only a ResultsFragment works as owner; any other SolveOwner fails this cast.
        ResultsFragment fragment = (ResultsFragment)owner;
        // Fewer than 5 entries, for example 4, take the no-results path.
        if(results.length < 5) {
            if(fragment.pd.isShowing()) {
                fragment.pd.dismiss();
            }
            MainActivity activity = fragment.activity;
            activity.showFragment(new SearchFragment(), "find", true, false);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("No results found!\n\nPlease check if you have any letters in the ADVANCED OPTIONS filter")
                    .setCancelable(false).setPositiveButton("OK", new ExitDialogListener(activity));
            builder.create().show();
        } else {
            new SearchTask(fragment, results).execute();
        }

    }


}
