/*
 * Checks each helper in the binder package through its public calls, one test each: layout and
 * scroll listeners, the touch flag listener, the activity start notifier, the default supplier
 * that reads GlobalConfig, and the factory that builds a RemoteService from four providers.
 */
package app.service.binder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * The public calls of app/service/binder.
 */
@RunWith(RobolectricTestRunner.class)
public class BinderTest {

    /**
     * The view is set as content so it has a view tree; requestLayout plus an idle main looper
     * runs one layout pass, and the scroll dispatch is invoked by reflection because the test
     * cannot call it directly; each counter must reach exactly 1, once per event.
     */
    @Test
    public void layoutListenersFireOnTheirViewsEvents() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout view = new FrameLayout(activity);
        activity.setContentView(view);
        int[] fired = new int[2];
        LayoutListeners.attachGlobalLayoutListener(view, () -> fired[0]++);
        LayoutListeners.attachScrollChangedListener(view, () -> fired[1]++);
        view.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        ReflectionHelpers.callInstanceMethod(view.getViewTreeObserver(), "dispatchOnScrollChanged");
        assertEquals(1, fired[0]);
        assertEquals(1, fired[1]);
    }

    @Test
    public void touchMarksHolderWithoutConsumingIt() {
        ViewStateHolder holder = new ViewStateHolder();
        View view = new View(Robolectric.buildActivity(Activity.class).get());
        long now = SystemClock.uptimeMillis();
        // onTouch returns false, so the event is not consumed and other handlers still get it, yet
        // the holder's touchState is marked as touched.
        assertFalse(new TouchFlagListener(holder).onTouch(view, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0)));
        assertTrue(holder.touchState.touched);
    }

    @Test
    public void startNotifierHandsItsActivityToCallbacks() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        List<Activity> started = new ArrayList<>();
        // The notifier calls onActivityStarted with the activity it was built with, not with any
        // activity of its own choosing.
        new ActivityStartNotifier(activity).dispatchActivityStarted(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) { }
            public void onActivityStarted(Activity a) { started.add(a); }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivityStopped(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) { }
        });
        assertEquals(List.of(activity), started);
    }

    @Test
    public void defaultSupplierGivesSharedHolderAndFailsWithoutOne() {
        // Two suppliers return the same object as GlobalConfig.defaultHolder, so get() reads that
        // static field and creates nothing.
        ValueHolder shared = GlobalConfig.defaultHolder;
        assertSame(shared, new DefaultSupplier().get());
        assertSame(shared, new DefaultSupplier().get());
        GlobalConfig.defaultHolder = null;
        try {
            new DefaultSupplier().get();
            fail();
        } catch (NullPointerException expected) {
        } finally {
            // Restores the static field even when an assertion fails, so later tests still see the
            // shared holder.
            GlobalConfig.defaultHolder = shared;
        }
    }

    @Test
    public void remoteServiceFactoryBuildsFromItsProviders() {
        Activity context = Robolectric.buildActivity(Activity.class).get();
        Settings settings = new Settings();
        Executor executor = new Executor();
        Logger logger = new Logger();
        // Settings reach the factory through a SettingsModule wrapped in a SettingsProvider; the
        // other three values each come through their own provider, and every field of the service
        // must be the very object given.
        RemoteService service = (RemoteService) new RemoteServiceFactory(new ContextProvider(context),
                new SettingsProvider(new SettingsModule(settings)), new ExecutorProvider(executor), new LoggerProvider(logger)).create();
        assertSame(context, service.context);
        assertSame(settings, service.settings);
        assertSame(executor, service.executor);
        assertSame(logger, service.logger);
    }
}
