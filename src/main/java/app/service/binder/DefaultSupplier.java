/*
 * Supplies the global default holder, throwing NullPointerException rather than returning null
 * when it is unset.
 */
package app.service.binder;

public final class DefaultSupplier implements Factory {
    @Override
    public final Object get() {
        ValueHolder configHolder = GlobalConfig.defaultHolder;
        java.util.Objects.requireNonNull(configHolder);
        return configHolder;
    }
}
