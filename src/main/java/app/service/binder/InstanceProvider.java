package app.service.binder;

/**
 * Provides the one value it was given.
 */
public class InstanceProvider<T> implements Provider<T> {

    public final T value;

    public InstanceProvider(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        return value;
    }
}
