package app.zalrivel.proofofresidency;

import functionbase.LambdaBase;

import functiontypes.Function1;

import intrinsics.Intrinsics;

import app.text.regex.StringMatcher;

/**
 * Trims spaces from each detail-text item before they are joined with single spaces.
 */
public final class DetailTextSplitter extends LambdaBase implements Function1 {
    public static final DetailTextSplitter INSTANCE = new DetailTextSplitter();

    public DetailTextSplitter() {
        super(1);
    }

    @Override // functiontypes.Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkParameterIsNotNull(str, "s");
        return StringMatcher.trimChar(str, ' ');
    }
}
