package app.booking.scope;

import androidx.camera.core.m0_2;

import be0.l_2;

import dn0.ScopeQualifier;

import ae0.a_2;

public final  class ScopeCreationMessage extends l_2 implements a_2 {
    public final String scopeId;
    public final ScopeQualifier qualifier;

    public ScopeCreationMessage(String scopeId, ScopeQualifier qualifier) {
        super(0);
        this.scopeId = scopeId;
        this.qualifier = qualifier;
    }

    @Override
    public final Object invoke() {
        // Builds the message only when invoked, so no string is built if the message is never
        // requested. The qualifier is appended through its toString.
        StringBuilder message = m0_2.c("|- create scope - id:'");
        message.append(this.scopeId);
        message.append("' q:");
        message.append(this.qualifier);
        return message.toString();
    }
}
