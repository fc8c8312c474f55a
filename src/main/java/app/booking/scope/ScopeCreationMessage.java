/*
 * Builds the "create scope" log text lazily: nothing is formatted until invoke() runs. For scopeId
 * "main" and a qualifier whose toString is "q1", it returns |- create scope - id:'main' q:q1.
 */
package app.booking.scope;

import androidx.camera.core.StringBuilderFactory;

import kotlin.jvm.internal.Lambda;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;

public final  class ScopeCreationMessage extends Lambda implements Function0 {
    public final String scopeId;
    public final Qualifier qualifier;

    public ScopeCreationMessage(String scopeId, Qualifier qualifier) {
        super(0);
        this.scopeId = scopeId;
        this.qualifier = qualifier;
    }

    @Override
    public final Object invoke() {
        StringBuilder message = StringBuilderFactory.create("|- create scope - id:'");
        message.append(this.scopeId);
        message.append("' q:");
        message.append(this.qualifier);
        return message.toString();
    }
}
