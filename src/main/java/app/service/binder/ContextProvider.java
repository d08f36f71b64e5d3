package app.service.binder;

import android.content.Context;

/**
 * Provides the Context that RemoteServiceFactory hands to a RemoteService.
 */
public final class ContextProvider extends InstanceProvider<Context> {

    public ContextProvider(Context value) {
        super(value);
    }
}
