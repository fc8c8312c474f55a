package textformat;

import android.content.Context;

import app.model.UiText;

/**
 * Turns a UiText into the string it shows: the literal as it is, or the string resource formatted
 * with its arguments.
 */
public final class DriversRemoteFactory {
    private DriversRemoteFactory() {
    }

    public static String resolve(Context context, UiText text) {
        if (text instanceof UiText.Text) {
            return ((UiText.Text) text).raw;
        }
        UiText.Resource resource = (UiText.Resource) text;
        return context.getString(resource.resId, resource.args.toArray());
    }
}
