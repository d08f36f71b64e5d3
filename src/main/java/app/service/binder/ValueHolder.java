package app.service.binder;

/**
 * A holder of shared values; GlobalConfig keeps the default one.
 */
public class ValueHolder {
}
