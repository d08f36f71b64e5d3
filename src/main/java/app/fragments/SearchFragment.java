/*
 * Builds the word-search form: a rack field, optional starts, contains and ends pattern fields,
 * and button rows for advanced options, score type and gray letters, all mirrored into the static
 * SearchOptions. Each text change in a field is copied into the matching SearchOptions string and
 * saved. A button click changes a SearchOptions value, saves it and calls refreshViews, which
 * repaints the highlights and writes the stored strings back into the fields. Reset instead writes
 * default preference keys and reloads SearchOptions from them. The search button, or a search,
 * done or Enter action from the keyboard, opens a ResultsFragment through the host activity.
 */
package app.fragments;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.edit.listeners.EditClickListener;
import app.edit.listeners.EditFocusListener;
import app.edit.listeners.EditTouchListener;

import com.thewordfinder.android.free.R;
import com.thewordfinder.android.free.activities.MainActivity;
import com.thewordfinder.android.free.components.CustomEditText;

import settings.LetterInputWatcher;
import settings.Prefs;
import settings.SearchOptions;

/**
 * The fragment is itself the click, touch and editor-action listener for its buttons and fields,
 * so onClick and onEditorAction tell the sources apart by view id or action code.
 */
public class SearchFragment extends BaseFragment implements View.OnClickListener, View.OnTouchListener, TextView.OnEditorActionListener {
    /**
     * Rack liste için girilen text
     */
    public CustomEditText rackInput;
    /**
     * Starts liste için girilen text
     */
    public CustomEditText startsInput;
    /**
     * Contains liste için girilen text
     */
    public CustomEditText containsInput;
    /**
     * Ends liste için girilen text
     */
    public CustomEditText endsInput;
    /**
     * Gelismis secenekleri gosterip gizleyen buton
     */
    public Button toggleAdvancedButton;
    /** Bulınan kelimelerin puanlanmasını sağlayan buton
     *
     */
    public Button scrabbleScoreButton, wwfScoreButton, hideScoreButton;
    /**
     * Arama, sifirlama ve gri harf secim butonlari
     */
    public Button scrambleButton, resetButton, grayNoButton, grayYesButton;
    /**
     * Gelismis secenekleri asan veya daraltan menu
     */
    public View advancedOptions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: the returned view is attached by the fragment machinery, not by
        // this inflate call.
        View thisLayout = inflater.inflate(R.layout.fragment_find_words, container, false);

        rackInput = thisLayout.findViewById(R.id.txtRack);
        // Only the rack's LetterInputWatcher gets true, the three pattern fields get false. It is
        // added before the anonymous watcher, and TextView notifies watchers in the order they
        // were added, so it always runs first.
        rackInput.addTextChangedListener(new LetterInputWatcher(rackInput, activity, true));
        containsInput = thisLayout.findViewById(R.id.txtContains);
        startsInput = thisLayout.findViewById(R.id.txtStarts);
        endsInput = thisLayout.findViewById(R.id.txtEnds);
        advancedOptions = thisLayout.findViewById(R.id.advanced_options);
        toggleAdvancedButton = thisLayout.findViewById(R.id.btnToggleAdvanced);
        scrambleButton = thisLayout.findViewById(R.id.btnScramble);
        resetButton = thisLayout.findViewById(R.id.btnReset);
        grayNoButton = thisLayout.findViewById(R.id.btnGrayNo);
        grayYesButton = thisLayout.findViewById(R.id.btnGrayYes);
        hideScoreButton = thisLayout.findViewById(R.id.btnScoreHide);
        scrabbleScoreButton = thisLayout.findViewById(R.id.btnScoreScrabble);
        wwfScoreButton = thisLayout.findViewById(R.id.btnScoreWWF);
        // Both onTextChanged and afterTextChanged copy the text into SearchOptions.rack and save,
        // so each edit saves the same value twice.
        rackInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    // The clear icon is the right-hand drawable, shown only while the field has
                    // text. The drawable click listener set in refreshViews treats a tap on that
                    // side as clear. The rack uses the 24 size, the pattern fields the 18 size.
                    rackInput.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.drawable.ic_clear_24), null);
                } else {
                    rackInput.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                SearchOptions.rack = s.toString();
                SearchOptions.saveOptions();
            }

            @Override
            public void afterTextChanged(Editable s) {
                SearchOptions.rack = rackInput.getText().toString();
                SearchOptions.saveOptions();
            }
        });
        // Keyboard actions from this field go to onEditorAction, which may open the results.
        rackInput.setOnEditorActionListener(this);
        rackInput.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        rackInput.requestFocus();
        // The starts, contains and ends fields repeat the rack's wiring: letter watcher,
        // clear-icon and save watcher, editor action, and no suggestions.
        startsInput.addTextChangedListener(new LetterInputWatcher(startsInput, activity, false));
        startsInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    startsInput.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.drawable.ic_clear_18), null);
                } else {
                    startsInput.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                SearchOptions.starts = s.toString();
                SearchOptions.saveOptions();
            }

            @Override
            public void afterTextChanged(Editable s) {
                SearchOptions.starts = startsInput.getText().toString();
                SearchOptions.saveOptions();
            }
        });
        startsInput.setOnEditorActionListener(this);
        startsInput.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        containsInput.addTextChangedListener(new LetterInputWatcher(containsInput, activity, false));
        containsInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    containsInput.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.drawable.ic_clear_18), null);
                } else {
                    containsInput.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                SearchOptions.contains = s.toString();
                SearchOptions.saveOptions();
            }

            @Override
            public void afterTextChanged(Editable s) {
                SearchOptions.contains = containsInput.getText().toString();
                SearchOptions.saveOptions();
            }
        });
        containsInput.setOnEditorActionListener(this);
        containsInput.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // Set after the watchers are attached, so they fire: the clear icon matches the restored
        // text and the value is saved back. refreshViews below sets this field again, along with
        // the other three.
        containsInput.setText(SearchOptions.contains);
        endsInput.addTextChangedListener(new LetterInputWatcher(endsInput, activity, false));
        endsInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    endsInput.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.drawable.ic_clear_18), null);
                } else {
                    endsInput.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                SearchOptions.ends = s.toString();
                SearchOptions.saveOptions();
            }

            @Override
            public void afterTextChanged(Editable s) {
                SearchOptions.ends = endsInput.getText().toString();
                SearchOptions.saveOptions();
            }
        });
        endsInput.setOnEditorActionListener(this);
        endsInput.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        // Each button is looked up again by id and given this fragment as click and touch
        // listener. onTouch returns false, so taps still reach onClick.
        Button btn = thisLayout.findViewById(R.id.btnScramble);
        btn.setOnClickListener(this);
        btn.setOnTouchListener(this);
        btn = thisLayout.findViewById(R.id.btnReset);
        btn.setOnClickListener(this);
        btn.setOnTouchListener(this);
        btn = thisLayout.findViewById(R.id.btnScoreHide);
        btn.setOnClickListener(this);
        btn.setOnTouchListener(this);
        btn = thisLayout.findViewById(R.id.btnScoreScrabble);
        btn.setOnClickListener(this);
        btn.setOnTouchListener(this);
        btn = thisLayout.findViewById(R.id.btnScoreWWF);
        btn.setOnClickListener(this);
        btn.setOnTouchListener(this);
        btn = thisLayout.findViewById(R.id.btnGrayNo);
        btn.setOnClickListener(this);
        btn.setOnTouchListener(this);
        btn = thisLayout.findViewById(R.id.btnGrayYes);
        btn.setOnClickListener(this);
        btn.setOnTouchListener(this);
        btn = thisLayout.findViewById(R.id.btnToggleAdvanced);
        btn.setOnClickListener(this);
        btn.setOnTouchListener(this);
        // Needs every view found above, since it dereferences each one. Filling the four fields
        // fires their watchers, which save the options again.
        refreshViews();
        // Move the cursor to the end of the text
        rackInput.setSelection(rackInput.getText().length());
        // The app's keyboard comes up on a tap or focus and goes on focus loss; attached after the
        // rack took focus above, so that opening the tab does not bring it up.
        for (CustomEditText field : new CustomEditText[]{rackInput, startsInput, containsInput, endsInput}) {
            field.setOnClickListener(new EditClickListener(field, activity));
            field.setOnFocusChangeListener(new EditFocusListener(field, activity));
            field.setOnTouchListener(new EditTouchListener(field));
        }
        // Called with the whole inflated layout, after every field and button listener is in
        // place.
        hookTouchListeners(thisLayout);
        return thisLayout;
    }
    @Override
    public void onClick(View view) {
        // Scramble and reset return early. The option buttons break out to the shared save and
        // refresh after the switch. Any other id returns with nothing changed.
        switch (view.getId()) {
            case R.id.btnScramble:
                // No search input is passed along; the watchers have already stored the field
                // contents in SearchOptions.
                activity.showFragment((new ResultsFragment()), "results", true, false);
                return;
            case R.id.btnReset:
                // Write the default options to the preferences, then reload them
                SharedPreferences.Editor editor = Prefs.getInstance().preferences.edit();
                // Each key gets its own editor and apply. apply updates the in-memory preferences
                // at once, so a read from the same preferences right afterwards already sees these
                // defaults.
                editor.putBoolean("showAdvancedOptions", true);
                editor.apply();
                editor = Prefs.getInstance().preferences.edit();
                editor.putBoolean("useLowerCase", false);
                editor.apply();
                editor = Prefs.getInstance().preferences.edit();
                editor.putBoolean("useGrayLetters", true);
                editor.apply();
                editor = Prefs.getInstance().preferences.edit();
                editor.putString("rack", "");
                editor.apply();
                editor = Prefs.getInstance().preferences.edit();
                editor.putString("contains", "");
                editor.apply();
                editor = Prefs.getInstance().preferences.edit();
                editor.putString("ends", "");
                editor.apply();
                editor = Prefs.getInstance().preferences.edit();
                editor.putString("starts", "");
                editor.apply();
                editor = Prefs.getInstance().preferences.edit();
                editor.putString("dict", "wwf");
                editor.apply();
                editor = Prefs.getInstance().preferences.edit();
                editor.putString("scoreType", "wwf");
                editor.apply();
                editor = Prefs.getInstance().preferences.edit();
                editor.putString("sortDir", "desc");
                editor.apply();
                editor = Prefs.getInstance().preferences.edit();
                editor.putString("sortType", "length");
                editor.apply();
                // Reset returns before the shared saveOptions below. refreshViews then writes the
                // reloaded, empty strings into the fields, and their watchers save them.
                SearchOptions.loadOptions();
                // The length groups' collapse flags are cleared to a fresh array of 255 entries.
                SearchOptions.lengthCollapsed = new boolean[255];
                refreshViews();
                // After a reset the cursor goes back to the rack, the first field to refill.
                rackInput.requestFocus();
                return;
            case R.id.btnToggleAdvanced:
                // Flips the flag. refreshViews then shows or hides the panel and swaps the button
                // label to match.
                SearchOptions.showAdvanced = !SearchOptions.showAdvanced;
                break;
            case R.id.btnScoreHide:
                SearchOptions.scoreType = "hide";
                break;
            case R.id.btnScoreScrabble:
                SearchOptions.scoreType = "scrabble";
                break;
            case R.id.btnScoreWWF:
                SearchOptions.scoreType = "wwf";
                break;
            case R.id.btnGrayNo:
                SearchOptions.useGrayLetters = false;
                break;
            case R.id.btnGrayYes:
                SearchOptions.useGrayLetters = true;
                break;
            default:
                return;
        }
        // Saves first, then refreshes, so the highlighted button always shows the stored value.
        SearchOptions.saveOptions();
        refreshViews();
    }
    /**
     * Only delegates to the superclass; all view setup happens in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Repaints the whole form from SearchOptions. It is called at the end of onCreateView and
     * after every option click, so it must only run once the views have been found.
     */
    public void refreshViews() {
        if (SearchOptions.showAdvanced) {
            advancedOptions.setVisibility(View.VISIBLE);
            toggleAdvancedButton.setText(activity.getString(R.string.lbl_hide_advanced_options));
        } else {
            // GONE removes the panel from the layout, not just from sight, so the views below it
            // move up.
            advancedOptions.setVisibility(View.GONE);
            toggleAdvancedButton.setText(activity.getString(R.string.lbl_show_advanced_options));
        }
        // Exactly one gray-letter button is highlighted: the chosen one gets selected_btn with
        // white text, the other trans_btn with black text.
        if (SearchOptions.useGrayLetters) {
            grayNoButton.setBackgroundResource(R.drawable.trans_btn);
            grayNoButton.setTextColor(Color.parseColor("#000000"));
            grayYesButton.setBackgroundResource(R.drawable.selected_btn);
            grayYesButton.setTextColor(Color.parseColor("#ffffff"));
        } else {
            grayNoButton.setBackgroundResource(R.drawable.selected_btn);
            grayNoButton.setTextColor(Color.parseColor("#ffffff"));
            grayYesButton.setBackgroundResource(R.drawable.trans_btn);
            grayYesButton.setTextColor(Color.parseColor("#000000"));
        }

        // All three score backgrounds are cleared first. If scoreType matches no case, they stay
        // without a background and keep their previous text colors.
        scrabbleScoreButton.setBackground(null);
        wwfScoreButton.setBackground(null);
        hideScoreButton.setBackground(null);

        // A switch on a String throws NullPointerException when the value is null, so scoreType
        // must be set here. Reset sets it to "wwf".
        switch (SearchOptions.scoreType) {
            case "scrabble":
                scrabbleScoreButton.setBackgroundResource(R.drawable.selected_btn);
                hideScoreButton.setBackgroundResource(R.drawable.trans_btn);
                wwfScoreButton.setBackgroundResource(R.drawable.trans_btn);
                hideScoreButton.setTextColor(Color.parseColor("#000000"));
                wwfScoreButton.setTextColor(Color.parseColor("#000000"));
                scrabbleScoreButton.setTextColor(Color.parseColor("#ffffff"));
                break;
            case "wwf":
                scrabbleScoreButton.setBackgroundResource(R.drawable.trans_btn);
                hideScoreButton.setBackgroundResource(R.drawable.trans_btn);
                wwfScoreButton.setBackgroundResource(R.drawable.selected_btn);
                hideScoreButton.setTextColor(Color.parseColor("#000000"));
                wwfScoreButton.setTextColor(Color.parseColor("#ffffff"));
                scrabbleScoreButton.setTextColor(Color.parseColor("#000000"));
                break;
            case "hide":
                scrabbleScoreButton.setBackgroundResource(R.drawable.trans_btn);
                scrabbleScoreButton.setTextColor(Color.parseColor("#000000"));
                hideScoreButton.setBackgroundResource(R.drawable.selected_btn);
                hideScoreButton.setTextColor(Color.parseColor("#ffffff"));
                wwfScoreButton.setBackgroundResource(R.drawable.trans_btn);
                wwfScoreButton.setTextColor(Color.parseColor("#000000"));
                break;
        }
        // Each setText fires that field's watchers, so SearchOptions gets the same values back and
        // saves them again.
        rackInput.setText(SearchOptions.rack);
        startsInput.setText(SearchOptions.starts);
        containsInput.setText(SearchOptions.contains);
        endsInput.setText(SearchOptions.ends);
        // set click listeners for drawables; the right side holds the clear icon
        endsInput.setDrawableClickListener(new CustomEditText.DrawableClickListener() {
            @Override
            public void onDrawableClick(CustomEditText.DrawableClickListener.DrawableSide target) {
                // Only a tap on the right-hand drawable, where the clear icon sits, clears the
                // field; other sides are ignored.
                if (target == CustomEditText.DrawableClickListener.DrawableSide.RIGHT) {
                    endsInput.setText("");
                    // The ends field drops focus before showing the keyboard and takes it again
                    // afterwards. The other three fields request focus first.
                    endsInput.clearFocus();
                    // The cast requires the hosting activity to be a MainActivity.
                    SearchOptions.showKeyboard(endsInput, (MainActivity) getActivity());
                    endsInput.requestFocus();
                    // setText("") has already run the watcher that stores and saves the empty
                    // text. These two lines store and save it once more.
                    SearchOptions.ends = endsInput.getText().toString();
                    SearchOptions.saveOptions();
                }
            }
        });
        containsInput.setDrawableClickListener(new CustomEditText.DrawableClickListener() {
            @Override
            public void onDrawableClick(CustomEditText.DrawableClickListener.DrawableSide target) {
                if (target == CustomEditText.DrawableClickListener.DrawableSide.RIGHT) {
                    containsInput.setText("");
                    containsInput.requestFocus();
                    SearchOptions.showKeyboard(containsInput, (MainActivity) getActivity());
                    SearchOptions.contains = containsInput.getText().toString();
                    SearchOptions.saveOptions();
                }
            }
        });
        startsInput.setDrawableClickListener(new CustomEditText.DrawableClickListener() {
            @Override
            public void onDrawableClick(CustomEditText.DrawableClickListener.DrawableSide target) {
                if (target == CustomEditText.DrawableClickListener.DrawableSide.RIGHT) {
                    startsInput.setText("");
                    startsInput.requestFocus();
                    SearchOptions.showKeyboard(startsInput, (MainActivity) getActivity());
                    SearchOptions.starts = startsInput.getText().toString();
                    SearchOptions.saveOptions();
                }
            }
        });
        rackInput.setDrawableClickListener(new CustomEditText.DrawableClickListener() {
            @Override
            public void onDrawableClick(CustomEditText.DrawableClickListener.DrawableSide target) {
                if (target == CustomEditText.DrawableClickListener.DrawableSide.RIGHT) {
                    rackInput.setText("");
                    rackInput.requestFocus();
                    SearchOptions.showKeyboard(rackInput, (MainActivity) getActivity());
                    SearchOptions.rack = rackInput.getText().toString();
                    SearchOptions.saveOptions();
                }
            }
        });
    }

    /**
     * Shared by all four fields, since each one registers this fragment in onCreateView.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // && binds tighter than ||, so the test is: a search action, a done action, or an Enter
        // key-down event. event can be null for keyboard actions, so it is checked before use.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
            || actionId == EditorInfo.IME_ACTION_DONE
            || event != null
            && event.getAction() == KeyEvent.ACTION_DOWN
            && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            activity.showFragment((new ResultsFragment()), "results", true, false);
            // Returning true consumes the action, so the keyboard's default handling does not
            // follow. Any other action returns false and gets the default handling.
            return true;
        }
        return false;
    }
    /**
     * Returning false leaves each touch unconsumed, so the button's own press handling and onClick
     * still run.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
