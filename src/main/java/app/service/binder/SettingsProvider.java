/*
 * Serves the settings held by its module, read from the module on each call to get.
 */
package app.service.binder;

/**
 * Provides the settings of its module.
 */
public final class SettingsProvider implements Provider<Settings> {

    public final SettingsModule module;

    public SettingsProvider(SettingsModule module) {
        this.module = module;
    }

    @Override
    public Settings get() {
        return module.settings;
    }
}
