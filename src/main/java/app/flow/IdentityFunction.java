package app.flow;

import app.functions.BroadcastFunction;
import app.runtime.LambdaBase;

/**
 * A one-argument function that returns its argument unchanged; one shared instance serves every
 * caller.
 */
public final class IdentityFunction extends LambdaBase<Object> implements BroadcastFunction<Object, Object> {
    public static final IdentityFunction INSTANCE = new IdentityFunction();

    public IdentityFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        return it;
    }
}
