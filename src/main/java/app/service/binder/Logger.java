package app.service.binder;

/**
 * The Logger that a RemoteService is built with.
 */
public class Logger {
}
