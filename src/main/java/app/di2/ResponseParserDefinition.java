package app.di2;

import app.link.login.LoginAnalytics;
import checks.Intrinsics;
import functions.CoroutineBlock;
import parameters.ParametersHolder;
import runtime.LambdaBase;
import scope.Scope;

/**
 * Singleton factory for LoginAnalytics, which takes no dependencies.
 */
public final class ResponseParserDefinition extends LambdaBase implements CoroutineBlock {
    public static final ResponseParserDefinition INSTANCE = new ResponseParserDefinition();

    @Override
    public final Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        ParametersHolder parameters = (ParametersHolder) params;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new LoginAnalytics();
    }

    public ResponseParserDefinition() {
        super(2);
    }
}
