package app.service.binder;

/**
 * Makes objects: get gives one, by default a newly created one.
 */
public interface Factory {

    default Object get() {
        return create();
    }

    default Object create() {
        throw new UnsupportedOperationException(getClass().getName() + " creates nothing");
    }
}
