/*
 * Limits an EditText to letters only or, when blanks are allowed, to letters plus up to maxBlanks
 * blank tiles typed as '?' or space, with at most 20 characters. onTextChanged enforces the length
 * and blank limits as the user types. afterTextChanged normalizes case, turns spaces into '?',
 * strips other characters and shows a Toast when it removes something. Both handlers call setText,
 * which triggers this watcher again, so each rewrite has to produce text that the next pass leaves
 * unchanged.
 */
package settings;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import com.thewordfinder.android.free.R;

import java.util.Locale;

public class LetterInputWatcher implements TextWatcher {

    public EditText input;
    public Activity activity;
    public int maxBlanks;
    public boolean allowBlanks;


    public LetterInputWatcher(EditText _input, Activity a, boolean blanks){

        input = _input;
        activity = a;
        // Fixed at 2 for every instance; the constructor takes no limit.
        maxBlanks = 2;

        allowBlanks = blanks;



    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int before, int after) {


    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {

        if(allowBlanks) {
            String text = sequence.toString();
            String blanks = sequence.toString().replaceAll("[^? ]", "");

            // Text longer than 20 characters keeps only the first 20, and the cursor goes to
            // start, where the change began.
            if(text.length() > 20) {
                //too many letters in rack
                Toast.makeText(activity, activity.getResources().getString(R.string.lbl_only_20), Toast.LENGTH_SHORT).show();

                input.setText(text.subSequence(0, 20));
                input.setSelection(start);

            } else if (blanks.length() > maxBlanks) {
                //too many blank tiles
                Toast.makeText(activity, String.format(activity.getResources().getString(R.string.lbl_only_blank_tiles), String.valueOf(maxBlanks)), Toast.LENGTH_SHORT).show();

                // The last character is dropped, whichever one was typed; for example, "AB???" has
                // three blanks and becomes "AB??".
                String inString = sequence.toString().substring(0, sequence.length() - 1);
                input.setText(inString);
                input.setSelection(inString.length());

            }
        }



    }

    @Override
    public void afterTextChanged(Editable s) {

        if(allowBlanks) {
            String bef = s.toString();

            String newString = bef.toUpperCase(Locale.ENGLISH);
            if (SearchOptions.useLowerCase) newString = bef.toLowerCase(Locale.ENGLISH);

            // Example: "ab c." upper-cases to "AB C.", filters to "AB C" and becomes "AB?C".
            // testString3 is "AB?C?", so the two differ and the Toast shows because a character
            // was removed.
            String filtered = newString.replaceAll("[^?a-zA-Z ]", "");
            String testString = newString.replace(".", "?");
            String testString2 = filtered.replace(".", "?");

            String testString3 = testString.replace(" ", "?");
            String testString4 = testString2.replace(" ", "?");

            if (!testString4.equals(testString3)) {
                Toast.makeText(this.activity, String.format(this.activity.getResources().getString(R.string.lbl_only_letter_blanks), String.valueOf(maxBlanks)), Toast.LENGTH_SHORT).show();
            }
            // Rewriting only when the text actually changes ends the recursion that setText
            // starts.
            if (!bef.equals(testString4)) {
                input.setText(testString4);
                input.setSelection(input.getText().length());
            }

            // Blanks are checked again because converting spaces can leave more than maxBlanks;
            // the last character is then removed.
            if (input.getText().toString().replaceAll("[^? ]", "").length() > maxBlanks) {
                String in = input.getText().toString();
                in = in.substring(0, in.length() - 1);
                input.setText(in);
                input.setSelection(in.length());
            }
        }  else {
            String bef = s.toString();
            String newString = bef.toUpperCase(Locale.ENGLISH);
            if (SearchOptions.useLowerCase) newString = bef.toLowerCase(Locale.ENGLISH);

            // Example: "a1b" upper-cases to "A1B", is filtered to "AB", shows the Toast and
            // replaces the text.
            String letsOnly = newString.replaceAll("[^A-Za-z]", "");
            if (!letsOnly.equals(newString)) {
                Toast.makeText(this.activity, this.activity.getString(R.string.lbl_only_az), Toast.LENGTH_SHORT).show();
            }
            if (!bef.equals(letsOnly)) {
                input.setText(letsOnly);
                input.setSelection(input.getText().length());
            }
        }

    }
}
