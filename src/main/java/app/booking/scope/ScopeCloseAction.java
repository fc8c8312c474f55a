package app.booking.scope;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final  class ScopeCloseAction extends Lambda  implements Function0 {
    public final KoinInstance scope;

    public ScopeCloseAction(KoinInstance scope) {
        super(0);
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        KoinInstance koinInstance = scope;
        // Closes the scope's instance manager. The return value is Unit.INSTANCE rather than any result of
        // the close.
        koinInstance.instanceManager.close();
        return Unit.INSTANCE;
    }
}
