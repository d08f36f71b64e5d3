package app.service.binder;

/**
 * The Settings that a RemoteService is built with.
 */
public class Settings {
}
