/*
 * Function that returns cantFindLinkItemTitle from the ConfigSnapshot it is given, through the
 * stateless singleton INSTANCE.
 */
package app.belsaro.config;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CantFindLinkItemTitleGetter extends Lambda implements Function1 {
    public static final CantFindLinkItemTitleGetter INSTANCE = new CantFindLinkItemTitleGetter();

    @Override
    public final Object invoke(Object value) {
        // An argument that is not a ConfigSnapshot fails this cast with ClassCastException.
        ConfigSnapshot it = (ConfigSnapshot) value;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.cantFindLinkItemTitle;
    }

    public CantFindLinkItemTitleGetter() {
        super(1);
    }
}
