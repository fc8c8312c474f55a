/*
 * Shared default functions: identity mapping and null-aware equality for comparing values.
 */
package app.flow;

public final class FlowDefaults {
    public static final IdentityFunction identity = IdentityFunction.INSTANCE;

    public static final EqualityFunction equality = EqualityFunction.INSTANCE;
}
