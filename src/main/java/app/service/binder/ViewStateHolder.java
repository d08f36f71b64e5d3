package app.service.binder;

/**
 * Holds the touch state of a view, which TouchFlagListener marks.
 */
public class ViewStateHolder {

    public final TouchState touchState = new TouchState();

    public static class TouchState {

        public boolean touched;
    }
}
