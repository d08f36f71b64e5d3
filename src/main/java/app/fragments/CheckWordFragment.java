/*
 * Word-check screen built around one text field. Each edit hides the result icons and
 * instructions, and once at least two characters are present it starts a WordCheckTask for the
 * text, using a score type derived from SearchOptions. The fragment passes itself to the task as
 * its WordCheckTask.Owner, along with the activity from BaseFragment. Tapping either icon or the
 * instructions opens a DefinitionDialog for the current text.
 */
package app.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.thewordfinder.android.free.R;
import com.thewordfinder.android.free.components.ScaledImageView;

import settings.LetterInputWatcher;
import settings.SearchOptions;
import app.dialogs.DefinitionDialog;
import tasks.WordCheckTask;

public class CheckWordFragment extends BaseFragment implements View.OnClickListener,
        WordCheckTask.Owner, TextView.OnEditorActionListener{

    public ScaledImageView okIcon;
    public ScaledImageView failedIcon;
    public EditText rackEditText;
    public TextView instructionsView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_check_word, container, false);

        rackEditText = view.findViewById(R.id.txtRack);
        instructionsView = view.findViewById(R.id.instructions);
        instructionsView.setVisibility(View.GONE);
        failedIcon = view.findViewById(R.id.wordFailed);
        okIcon = view.findViewById(R.id.wordOk);

        //add text change listener
        rackEditText.addTextChangedListener(new LetterInputWatcher(rackEditText, activity, true));
        rackEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //hide all images and icons
                okIcon.setVisibility(View.GONE);
                instructionsView.setVisibility(View.GONE);
                failedIcon.setVisibility(View.GONE);
                // Only "wwf" passes through unchanged; every other score type is checked as "us".
                String checkWordScoreType = SearchOptions.scoreType.equals("wwf") ? "wwf" : "us";
                //check the word after we get enough characters
                if (charSequence.length() >= 2) {
                    new WordCheckTask(CheckWordFragment.this, charSequence.toString(),
                            checkWordScoreType, activity).execute();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        //action button
        rackEditText.setOnEditorActionListener(this);
        // Plain text without suggestions, overwriting any type set in the layout.
        rackEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        instructionsView.setOnClickListener(this);
        okIcon.setOnClickListener(this);
        failedIcon.setOnClickListener(this);
        return view;
    }

    /**
     * All three clickable views share this handler, and it ignores which one was tapped. It opens
     * a definition for whatever text is currently in the field.
     */
    @Override
    public void onClick(View view) {
        //show dialog
        (new DefinitionDialog(activity, rackEditText.getText().toString())).show();
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Returning false leaves the keyboard's action key with its default behaviour.
        return false;
    }
}
