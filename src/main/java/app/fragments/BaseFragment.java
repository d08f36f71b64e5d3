/*
 * Base for the app's fragments. While attached it keeps a typed reference to the host MainActivity
 * and clears it on detach. It also offers a helper that walks a view tree and attaches logging
 * touch listeners.
 */
package app.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.thewordfinder.android.free.activities.MainActivity;

public class BaseFragment extends Fragment {

    public MainActivity activity;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // activity stays null after this until onAttach assigns it again.
        activity = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Subclasses read activity for the host. It is set only when the context is an Activity,
        // and that activity is treated as a MainActivity.
        if (context instanceof Activity) {
            activity = (MainActivity) context;
        }
    }

    public void hookTouchListeners(View view) {
        // Every view that is not an EditText, including groups themselves, gets a listener that
        // only logs its class and returns false, so normal touch handling continues. Recursion
        // then descends into each child.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Log.v("VIEW ON TOUCH", view.getClass().toString());
                    return false;
                }
            });
        }

        // If this is a group layout, call the function recursively
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                hookTouchListeners(innerView);
            }
        }
    }
}
