package app.service.binder;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

/**
 * Base of the layout listener wrappers: keeps its view weakly, so a wrapper does not keep the view
 * alive.
 */
public abstract class ViewObserverWrapper {

    public final WeakReference<View> view;

    public ViewObserverWrapper(View view) {
        this.view = new WeakReference<>(view);
    }

    /** The view's ViewTreeObserver while the view is alive, else null. */
    public final ViewTreeObserver getObserver() {
        View alive = view.get();
        return alive != null ? alive.getViewTreeObserver() : null;
    }
}
