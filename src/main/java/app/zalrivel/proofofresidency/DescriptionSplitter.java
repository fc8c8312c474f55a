/*
 * Shared, stateless transform that strips leading and trailing space characters from a string,
 * used when joining description lines. For example, "  lease " becomes "lease", while tabs and
 * newlines are kept.
 */
package app.zalrivel.proofofresidency;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class DescriptionSplitter extends Lambda implements Function1 {
    public static final DescriptionSplitter INSTANCE = new DescriptionSplitter();

    public DescriptionSplitter() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkParameterIsNotNull(str, "s");
        return StringsKt.trim(str, ' ');
    }
}
