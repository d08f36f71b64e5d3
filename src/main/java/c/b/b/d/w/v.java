package c.b.b.d.w;

import android.content.Context;
import android.view.View;

/**
 * View helpers that the fragments and the word list call under these short names.
 */
public class v {

    /** Sets both listeners on the view with that id inside view. */
    public static void p(View view, int id, View.OnClickListener onClick, View.OnTouchListener onTouch) {
        View target = view.findViewById(id);
        target.setOnClickListener(onClick);
        target.setOnTouchListener(onTouch);
    }

    /** The string resource with that id. */
    public static String j(Context context, int id) {
        return context.getString(id);
    }
}
