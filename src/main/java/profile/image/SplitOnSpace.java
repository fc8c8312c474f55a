/*
 * Stateless function, shared through INSTANCE, that splits a String on single spaces.
 */
package profile.image;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SplitOnSpace extends Lambda implements Function1 {
    public static final SplitOnSpace INSTANCE = new SplitOnSpace();

    public SplitOnSpace() {
        super(1);
    }

    @Override // Function1
    public final Object invoke(Object o) {
        String receiver = (String) o;
        // A limit of 0 means no limit, and runs of spaces give empty parts: "a  b" yields [a, ,
        // b].
        return StringsKt.split(receiver, new char[] {' '}, false, 0);
    }
}
