package app.service.binder;

/**
 * Holds the Settings that SettingsProvider serves.
 */
public final class SettingsModule {

    public final Settings settings;

    public SettingsModule(Settings settings) {
        this.settings = settings;
    }
}
