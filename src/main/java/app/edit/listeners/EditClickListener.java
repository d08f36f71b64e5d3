/*
 * Click handler for the custom edit text. Every click passes the clicked view and the owning
 * activity to SearchOptions.showKeyboard, so tapping a field that already has focus still brings
 * up the keyboard.
 */
package app.edit.listeners;

import android.view.View;

import com.thewordfinder.android.free.activities.MainActivity;
import com.thewordfinder.android.free.components.CustomEditText;

import settings.SearchOptions;

public class EditClickListener implements View.OnClickListener {

    public final CustomEditText editText;
    public final MainActivity activity;

    public EditClickListener(CustomEditText editText, MainActivity activity) {
        this.editText = editText;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SearchOptions.showKeyboard(v, activity);
    }
}
