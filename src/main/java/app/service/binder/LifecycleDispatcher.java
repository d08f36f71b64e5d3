package app.service.binder;

import android.app.Application;

/**
 * Delivers an activity lifecycle event to the callbacks it is given.
 */
public interface LifecycleDispatcher {

    void dispatchActivityStarted(Application.ActivityLifecycleCallbacks callbacks);
}
