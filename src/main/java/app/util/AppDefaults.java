package app.util;

/**
 * The link SDK's default for whether an auth form must be completed, read by the auth form's view
 * model factory when it builds the view model. Nothing in the SDK's configuration marks a form as
 * required, so the default is an optional form.
 */
public final class AppDefaults {

    private AppDefaults() {
    }

    public static boolean current() {
        return false;
    }
}
