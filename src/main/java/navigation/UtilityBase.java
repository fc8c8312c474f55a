/*
 * Abstract base with a protected no-argument constructor and an overload that takes a
 * DefaultConstructorMarker and delegates to it.
 */
package navigation;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class UtilityBase {
    protected UtilityBase() {
    }

    public UtilityBase(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
