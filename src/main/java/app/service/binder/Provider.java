package app.service.binder;

/**
 * Provides a value of type T.
 */
public interface Provider<T> {

    T get();
}
