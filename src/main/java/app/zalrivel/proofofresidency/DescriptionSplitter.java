package app.zalrivel.proofofresidency;

import functionbase.LambdaBase;

import functiontypes.Function1;

import intrinsics.Intrinsics;

import app.text.regex.StringMatcher;

/**
 * Trims spaces from each description item before joining, so pieces never carry double spaces.
 */
public final class DescriptionSplitter extends LambdaBase implements Function1 {
    public static final DescriptionSplitter INSTANCE = new DescriptionSplitter();

    public DescriptionSplitter() {
        super(1);
    }

    @Override // functiontypes.Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkParameterIsNotNull(str, "s");
        return StringMatcher.trimChar(str, ' ');
    }
}
