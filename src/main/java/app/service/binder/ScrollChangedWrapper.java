/*
 * Forwards every scroll change of the observed view unchanged to the stored listener. The view
 * itself is held only through the weakly referencing base class.
 */
package app.service.binder;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Passes the view's scroll changes on to the wrapped listener.
 */
public final class ScrollChangedWrapper extends ViewObserverWrapper implements ViewTreeObserver.OnScrollChangedListener {

    public final ViewTreeObserver.OnScrollChangedListener listener;

    public ScrollChangedWrapper(View view, ViewTreeObserver.OnScrollChangedListener listener) {
        super(view);
        this.listener = listener;
    }

    @Override
    public void onScrollChanged() {
        listener.onScrollChanged();
    }
}
