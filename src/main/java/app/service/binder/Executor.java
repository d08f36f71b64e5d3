package app.service.binder;

/**
 * The Executor that a RemoteService is built with.
 */
public class Executor {
}
