/*
 * Keeps the keyboard in step with focus. Gaining focus calls SearchOptions.showKeyboard with the
 * view and activity, and losing focus calls hideKeyboard. Taps on a view that already has focus
 * trigger no focus change; the click listener covers that case.
 */
package app.edit.listeners;

import android.view.View;

import com.thewordfinder.android.free.activities.MainActivity;
import com.thewordfinder.android.free.components.CustomEditText;

import settings.SearchOptions;

public class EditFocusListener implements View.OnFocusChangeListener {

    public final CustomEditText editText;
    public final MainActivity activity;

    public EditFocusListener(CustomEditText editText, MainActivity activity) {
        this.editText = editText;
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            SearchOptions.showKeyboard(v, activity);
        } else {
            SearchOptions.hideKeyboard(activity);
        }
    }
}
