/*
 * Function returning a ConfigSnapshot's showCantFindLinkItemAtTop value, exposed as the stateless
 * singleton INSTANCE.
 */
package app.belsaro.config;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowCantFindLinkItemAtTopGetter extends Lambda implements Function1 {
    public static final ShowCantFindLinkItemAtTopGetter INSTANCE = new ShowCantFindLinkItemAtTopGetter();

    @Override
    public final Object invoke(Object value) {
        ConfigSnapshot it = (ConfigSnapshot) value;
        Intrinsics.checkNotNullParameter(it, "it");
        // The boxed Boolean comes back as stored, so a null in the snapshot stays null here.
        return it.showCantFindLinkItemAtTop;
    }

    public ShowCantFindLinkItemAtTopGetter() {
        super(1);
    }
}
