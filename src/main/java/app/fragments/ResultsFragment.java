/*
 * Shows the word list for the current search. onCreateView wires the sort and back buttons, hides
 * the soft keyboard and counts searches toward an interstitial ad. onViewCreated starts a
 * SolveTask with the saved SearchOptions, and onActivityCreated shows a progress dialog while it
 * runs. SolveTask later casts this fragment back from its owner, reads pd and activity, and hands
 * the fragment on to a SearchTask. Each sort change writes SearchOptions, clears the
 * collapsed-group arrays and replaces this fragment with a new one, so the search runs again in
 * the new order. The back button returns to SearchFragment.
 */
package app.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import app.adapter.WordListAdapter;
import app.dialogs.DefinitionDialog;
import tasks.SolveTask;
import settings.Prefs;
import settings.SearchOptions;
import settings.SearchResult;

import com.thewordfinder.android.free.R;
import com.thewordfinder.android.free.components.ScaledImageView;

public class ResultsFragment extends BaseFragment implements SolveTask.SolveOwner, AdapterView.OnItemClickListener, WordListAdapter.WordClickListener, View.OnClickListener, View.OnTouchListener {

    /**
     * onItemClick indexes this array by list row, so its order must match the rows the adapter
     * shows.
     */
    public SearchResult results[];
    /**
     * Created and shown in onActivityCreated; SolveTask dismisses it when the search returns too
     * few entries.
     */
    public ProgressDialog pd;

    public TextView noResultsText;
    public ScaledImageView sortAscendingButton;
    public ScaledImageView sortDescendingButton;
    public Button sortScoreButton;
    public Button sortLengthButton;

    public ListView wordList;

    public WordListAdapter adapter;


    /**
     * Android recreates fragments through a public no-argument constructor, so this one has to
     * stay.
     */
    public ResultsFragment() {


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_results, container, false);

        // The same btn variable is reused for all three buttons, and each one is wired to this
        // fragment's onClick and onTouch.
        Button btn = view.findViewById(R.id.btnBack);
        btn.setOnClickListener(this);
        btn.setOnTouchListener(this);
        btn = view.findViewById(R.id.btnSortScore);
        btn.setOnClickListener(this);
        btn.setOnTouchListener(this);
        btn = view.findViewById(R.id.btnSortLength);
        btn.setOnClickListener(this);
        btn.setOnTouchListener(this);

        //hide keyboard if showing
        InputMethodManager inm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // When nothing has focus, a new View is made so that getWindowToken has an object to be
        // called on.
        View v = activity.getCurrentFocus();
        if (v == null)
            v = new View(activity);
        inm.hideSoftInputFromWindow(v.getWindowToken(), 0);


        // get the number of searches already performed
        int count = Prefs.getInstance().preferences.getInt("search_count", 0);

        // increase the number of searches
        count++;

        // The counter is wrapped to 0 on the tenth results screen; for example, a stored 9 becomes
        // 10 here and enters the ad branch.
        if(count == 10) {
            // reset the number of searches
            count = 0;

            boolean isAlreadyShown = false;

            if (activity.interstitialAd != null) {
                // Show the ad.
                activity.interstitialAd.show(activity);
                // Load the next interstitial.
                activity.loadInterstitialAd();

                isAlreadyShown = true;
            } else {
                // No ad is ready, so nothing is written and the stored count stays at 9; the next
                // results screen reaches 10 again and tries the ad once more.
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
            }

            // if the ad was shown, reset the searches count
            if(isAlreadyShown) {
                SharedPreferences.Editor editor = Prefs.getInstance().preferences.edit();
                editor.putInt("search_count", count);
                editor.apply();
            }
        } else {
            // increase the searches count
            SharedPreferences.Editor editor = Prefs.getInstance().preferences.edit();
            editor.putInt("search_count", count);
            editor.apply();
        }


        noResultsText = view.findViewById(R.id.txtNoResults);
        noResultsText.setText("");
        sortLengthButton = view.findViewById(R.id.btnSortLength);
        sortScoreButton = view.findViewById(R.id.btnSortScore);
        sortAscendingButton = view.findViewById(R.id.btnSortAscending);
        sortDescendingButton = view.findViewById(R.id.btnSortDescending);
        sortAscendingButton.setOnClickListener(this);
        sortDescendingButton.setOnClickListener(this);
        wordList = view.findViewById(R.id.wordList);
        wordList.setOnItemClickListener(this);
        updateSortButtons();
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The row position i indexes results directly and opens the definition for that word.
        new DefinitionDialog(activity, results[i].word).show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // SolveTask.onPostExecute reads pd, so pd has to exist by the time the search finishes.
        pd = new ProgressDialog(this.activity);
        pd.setMessage(getString(R.string.lbl_please_wait_searching));
        pd.show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String dict = "wwf";
        // Only the score type "wwf" keeps the "wwf" dictionary; every other score type searches
        // "us".
        if(!SearchOptions.scoreType.equals("wwf")) {
            dict = "us";
        }

        System.out.println("Using " + dict + " Dictionary");

        // The blank count is fixed at 1 here, and SolveTask also raises anything below 1 to 1.
        int blanks = 1;
        // Argument order matters: ends comes before starts, matching SolveTask's parameter list.
        SolveTask st = new SolveTask(this, SearchOptions.rack, SearchOptions.contains, SearchOptions.ends, SearchOptions.starts, dict, activity, blanks);
        st.execute();

    }


    /**
     * Highlights one button in each pair from the static SearchOptions. Any sortType other than
     * "length" highlights score, and any sortDir other than "asc" highlights descending.
     */
    public final void updateSortButtons() {
        if(SearchOptions.sortType.equals("length")) {
            //selected
            sortLengthButton.setBackgroundResource(R.drawable.selected_btn);
            sortLengthButton.setTextColor(Color.parseColor("#ffffff"));

            //unselected
            sortScoreButton.setBackgroundResource(R.drawable.trans_btn);
            sortScoreButton.setTextColor(Color.parseColor("#000000"));
        } else {
            //selected
            sortScoreButton.setBackgroundResource(R.drawable.selected_btn);
            sortScoreButton.setTextColor(Color.parseColor("#ffffff"));

            //unselected
            sortLengthButton.setBackgroundResource(R.drawable.trans_btn);
            sortLengthButton.setTextColor(Color.parseColor("#000000"));
        }


        if(SearchOptions.sortDir.equals("asc")) {
            //selected
            sortAscendingButton.setBackgroundResource(R.drawable.selected_btn);
            sortAscendingButton.setImageResource(R.drawable.ic_sort_numeric_up_selected);


            //unselected
            sortDescendingButton.setBackgroundResource(R.drawable.trans_btn);
            sortDescendingButton.setImageResource(R.drawable.ic_sort_numeric_down);

        } else {
            //selected
            sortDescendingButton.setBackgroundResource(R.drawable.selected_btn);
            sortDescendingButton.setImageResource(R.drawable.ic_sort_numeric_down_selected);

            //unselected
            sortAscendingButton.setBackgroundResource(R.drawable.trans_btn);
            sortAscendingButton.setImageResource(R.drawable.ic_sort_numeric_up);

        }

    }

    @Override
    public void onClick(View view) {
        // Each sort case saves the choice and resets both collapsed-group arrays so old groupings
        // don't carry over. It then shows a new ResultsFragment, which reruns the search in the
        // new order.
        switch(view.getId()) {
            case R.id.btnSortAscending:
                SearchOptions.sortDir = "asc";
                SearchOptions.saveOptions();
                updateSortButtons();
                SearchOptions.lengthCollapsed = new boolean[25];
                SearchOptions.scoreCollapsed = new boolean[255];
                activity.showFragment(new ResultsFragment(), "results", false, true);
                break;
            case R.id.btnSortDescending:
                SearchOptions.sortDir = "desc";
                SearchOptions.saveOptions();
                updateSortButtons();
                SearchOptions.lengthCollapsed = new boolean[25];
                SearchOptions.scoreCollapsed = new boolean[255];
                activity.showFragment(new ResultsFragment(), "results", false, true);
                break;
            case R.id.btnSortLength:
                SearchOptions.sortType = "length";
                SearchOptions.saveOptions();
                updateSortButtons();
                SearchOptions.lengthCollapsed = new boolean[25];
                SearchOptions.scoreCollapsed = new boolean[255];
                activity.showFragment(new ResultsFragment(), "results", false, true);
                break;
            case R.id.btnSortScore:
                SearchOptions.sortType = "score";
                SearchOptions.saveOptions();
                SearchOptions.lengthCollapsed = new boolean[25];
                SearchOptions.scoreCollapsed = new boolean[255];
                updateSortButtons();
                activity.showFragment(new ResultsFragment(), "results", false, true);
                break;
            case R.id.btnBack:
                // Back leaves the results and shows the search form under the "find" tag.
                activity.showFragment(new SearchFragment(), "find", true, true);
                break;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning false leaves the event unconsumed, so the click listener still receives it.
        return false;
    }
}
