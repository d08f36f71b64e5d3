/*
 * Keeps an activity from construction and later reports it as started to any lifecycle callbacks
 * passed to the dispatch method.
 */
package app.service.binder;

import android.app.Activity;
import android.app.Application;

public final class ActivityStartNotifier implements LifecycleDispatcher {
    public final Activity activity;

    @Override
    public final void dispatchActivityStarted(Application.ActivityLifecycleCallbacks callbacks) {
        callbacks.onActivityStarted(this.activity);
    }

    public ActivityStartNotifier(Activity activity) {
        this.activity = activity;
    }
}
