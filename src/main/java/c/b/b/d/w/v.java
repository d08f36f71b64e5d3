package c.b.b.d.w;

import android.view.View;

/**
 * The view helper that the results fragment calls under this short name.
 */
public class v {

    /** Sets both listeners on the view with that id inside view. */
    public static void p(View view, int id, View.OnClickListener onClick, View.OnTouchListener onTouch) {
        View target = view.findViewById(id);
        target.setOnClickListener(onClick);
        target.setOnTouchListener(onTouch);
    }
}
