/*
 * Shared, stateless transform that removes leading and trailing space characters from one detail
 * line before it is joined. For example, " proof  " becomes "proof"; other whitespace is left in
 * place.
 */
package app.zalrivel.proofofresidency;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class DetailTextSplitter extends Lambda implements Function1 {
    public static final DetailTextSplitter INSTANCE = new DetailTextSplitter();

    public DetailTextSplitter() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkParameterIsNotNull(str, "s");
        return StringsKt.trim(str, ' ');
    }
}
