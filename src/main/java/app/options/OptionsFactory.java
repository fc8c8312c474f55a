package app.options;

/** Makes the options a view starts with when the caller gives none. */
public interface OptionsFactory {
    ViewOptions createDefaultOptions();
}
