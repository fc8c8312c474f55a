/*
 * Two-argument function, shared through the static instance, that the view model uses to derive
 * confirmEnabledLive from the formatted address and isEnabled.
 */
package addressconfirm;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * True when the formatted address is not blank and the enabled flag is set.
 */
public final class ValidInputPredicate extends Lambda implements Function2 {
    public static final ValidInputPredicate instance;

    @Override
    public final Object invoke(Object a, Object b) {
        String address = (String) a;
        Boolean enabled = (Boolean) b;
        // A null flag counts as false through areEqual, e.g. ("12 Main St", true) gives true,
        // while ("  ", true) and ("12 Main St", null) give false; the result is returned boxed.
        return address != null && !StringsKt.isBlank(address) && Intrinsics.areEqual(enabled, Boolean.TRUE);
    }


    public ValidInputPredicate() {
        super(2);
    }

    static {
        ValidInputPredicate created = new ValidInputPredicate();
        instance = created;
    }
}
