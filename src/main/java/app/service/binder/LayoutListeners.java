/*
 * Registers global-layout and scroll-changed listeners on a view's tree observer by first wrapping
 * each listener together with its view, then adding the wrapper, not the raw listener.
 */
package app.service.binder;

import android.view.View;
import android.view.ViewTreeObserver;

public final class LayoutListeners {
    public static final void attachGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        GlobalLayoutWrapper global = new GlobalLayoutWrapper(view, onGlobalLayoutListener);
        ViewTreeObserver observer = global.getObserver();
        // When the wrapper yields no observer, registration is skipped without error, so the
        // listener is never called.
        if (observer != null) {
            observer.addOnGlobalLayoutListener(global);
        }
    }

    public static final void attachScrollChangedListener(View view, ViewTreeObserver.OnScrollChangedListener onScrollChangedListener) {
        ScrollChangedWrapper scroll = new ScrollChangedWrapper(view, onScrollChangedListener);
        ViewTreeObserver observer = scroll.getObserver();
        if (observer != null) {
            observer.addOnScrollChangedListener(scroll);
        }
    }
}
