package app.booking.scope;

import be0.l_2;

import nd0.n_2;

import ae0.a_2;

public final  class ScopeCloseAction extends l_2  implements a_2 {
    public final KoinInstance scope;

    public ScopeCloseAction(KoinInstance scope) {
        super(0);
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        KoinInstance koinInstance = scope;
        // Closes the scope's instance manager. The return value is n_2.a rather than any result of
        // the close.
        koinInstance.instanceManager.close();
        return n_2.a;
    }
}
