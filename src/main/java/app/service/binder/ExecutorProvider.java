package app.service.binder;

/**
 * Provides the Executor that RemoteServiceFactory hands to a RemoteService.
 */
public final class ExecutorProvider extends InstanceProvider<Executor> {

    public ExecutorProvider(Executor value) {
        super(value);
    }
}
