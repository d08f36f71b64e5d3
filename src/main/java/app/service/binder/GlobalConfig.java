package app.service.binder;

public final class GlobalConfig {

    /** The shared holder that DefaultSupplier hands out. */
    public static ValueHolder defaultHolder = new ValueHolder();
}
