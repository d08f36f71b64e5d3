package app.service.binder;

/**
 * Provides the Logger that RemoteServiceFactory hands to a RemoteService.
 */
public final class LoggerProvider extends InstanceProvider<Logger> {

    public LoggerProvider(Logger value) {
        super(value);
    }
}
