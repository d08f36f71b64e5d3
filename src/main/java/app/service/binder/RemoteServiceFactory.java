/*
 * Builds a new RemoteService on every create() call from a context, settings, executor and logger
 * taken from four injected providers. Each provider is cast to its concrete class, and settings
 * are read directly from the provider's module field rather than through get().
 */
package app.service.binder;

import android.content.Context;

public final class RemoteServiceFactory implements Factory {

    public final Provider<Context> contextProvider;
    public final Provider<Settings> settingsProvider;
    public final Provider<Executor> executorProvider;
    public final Provider<Logger> loggerProvider;

    public RemoteServiceFactory(
            Provider<Context> contextProvider,
            Provider<Settings> settingsProvider,
            Provider<Executor> executorProvider,
            Provider<Logger> loggerProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.executorProvider = executorProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public final Object create() {
        // Each cast needs the matching concrete provider class; passing any other Provider
        // implementation throws ClassCastException here.
        Context context = ((ContextProvider) contextProvider).get();
        Settings settings = ((SettingsProvider) settingsProvider).module.settings;
        Executor executor = ((ExecutorProvider) executorProvider).get();
        Logger logger = ((LoggerProvider) loggerProvider).get();
        return new RemoteService(context, settings, executor, logger);
    }
}
