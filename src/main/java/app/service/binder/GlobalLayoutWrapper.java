package app.service.binder;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Passes the view's global layout events on to the wrapped listener.
 */
public final class GlobalLayoutWrapper extends ViewObserverWrapper implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ViewTreeObserver.OnGlobalLayoutListener listener;

    public GlobalLayoutWrapper(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        super(view);
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        listener.onGlobalLayout();
    }
}
