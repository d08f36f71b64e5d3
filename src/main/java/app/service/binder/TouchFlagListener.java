/*
 * Flags on the host's shared touch state that its view was touched.
 */
package app.service.binder;

import android.view.MotionEvent;
import android.view.View;

public final class TouchFlagListener implements View.OnTouchListener {
    public final ViewStateHolder host;

    // Records that a touch happened without consuming the event.
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // This listener only sets the flag and never resets it.
        this.host.touchState.touched = true;
        return false;
    }

    public TouchFlagListener(ViewStateHolder host) {
        this.host = host;
    }
}
