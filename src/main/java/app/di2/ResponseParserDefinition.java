/*
 * Supplies LoginAnalytics as a network-module singleton. It needs no dependencies, and
 * SingleInstanceFactory keeps the instance for later lookups.
 */
package app.di2;

import app.link.login.LoginAnalytics;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class ResponseParserDefinition extends Lambda implements Function2 {
    public static final ResponseParserDefinition INSTANCE = new ResponseParserDefinition();

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Runs only when LoginAnalytics is first requested, since the module is not created at
        // start.
        return new LoginAnalytics();
    }

    public ResponseParserDefinition() {
        super(2);
    }
}
