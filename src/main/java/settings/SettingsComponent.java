package settings;

/** The settings dependencies a host hands out (the authentication graph implements it). */
public interface SettingsComponent {
}
