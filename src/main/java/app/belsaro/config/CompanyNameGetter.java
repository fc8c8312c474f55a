/*
 * Reads companyName from a ConfigSnapshot; one shared INSTANCE serves every caller because the
 * function holds no state.
 */
package app.belsaro.config;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CompanyNameGetter extends Lambda implements Function1 {
    public static final CompanyNameGetter INSTANCE = new CompanyNameGetter();

    @Override
    public final Object invoke(Object value) {
        ConfigSnapshot it = (ConfigSnapshot) value;
        // A null snapshot is rejected here with an exception before any field is read.
        Intrinsics.checkNotNullParameter(it, "it");
        return it.companyName;
    }

    public CompanyNameGetter() {
        super(1);
    }
}
