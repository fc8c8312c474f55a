package settings;

/** Implemented by AuthenticationActivity: gives out its graph as the settings dependencies. */
public interface SettingsComponentParent {
    SettingsComponent getSettingsComponent();
}
