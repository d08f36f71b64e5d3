package app.service.binder;

public final class DefaultSupplier implements Factory {
    @Override
    public final Object get() {
        ValueHolder configHolder = GlobalConfig.defaultHolder;
        b.v.z.T1(configHolder);
        // Returns the shared static holder, so every caller gets the same instance.
        return configHolder;
    }
}
