/*
 * Reads exitButtonTitle out of a ConfigSnapshot as a single-argument function exposed through
 * INSTANCE.
 */
package app.belsaro.config;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExitButtonTitleGetter extends Lambda implements Function1 {
    public static final ExitButtonTitleGetter INSTANCE = new ExitButtonTitleGetter();

    @Override
    public final Object invoke(Object value) {
        ConfigSnapshot it = (ConfigSnapshot) value;
        Intrinsics.checkNotNullParameter(it, "it");
        // Returns null when the snapshot was built without an exit button title.
        return it.exitButtonTitle;
    }

    public ExitButtonTitleGetter() {
        super(1);
    }
}
