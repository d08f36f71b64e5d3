/*
 * Carries the four values a remote service is built from: context, settings, executor and logger.
 * Each is set once in the constructor and read through a final field.
 */
package app.service.binder;

import android.content.Context;

/**
 * A remote service with what RemoteServiceFactory builds it from.
 */
public final class RemoteService {

    public final Context context;
    public final Settings settings;
    public final Executor executor;
    public final Logger logger;

    public RemoteService(Context context, Settings settings, Executor executor, Logger logger) {
        this.context = context;
        this.settings = settings;
        this.executor = executor;
        this.logger = logger;
    }
}
