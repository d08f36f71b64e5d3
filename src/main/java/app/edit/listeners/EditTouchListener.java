/*
 * Touch handler that lets the edit text move its cursor and selection from a touch without the
 * system soft keyboard appearing.
 */
package app.edit.listeners;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.thewordfinder.android.free.components.CustomEditText;

public class EditTouchListener implements View.OnTouchListener {

    public final CustomEditText editText;

    public EditTouchListener(CustomEditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // handle the touch with input disabled so no soft keyboard pops up
        EditText editText = (EditText) view;
        int inType = editText.getInputType();
        // The input type is TYPE_NULL only while onTouchEvent runs and is then restored, so typing
        // keeps the field's original type.
        editText.setInputType(InputType.TYPE_NULL);
        editText.onTouchEvent(motionEvent);
        editText.setInputType(inType);
        // Returning true consumes the event, so only the call above handles it.
        return true;
    }
}
