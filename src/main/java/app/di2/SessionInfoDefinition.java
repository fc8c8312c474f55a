package app.di2;

import app.belsaro.api.SessionInfo;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/** Single definition of the SDK session: a new session id each time the network module loads. */
public final class SessionInfoDefinition extends Lambda implements Function2 {
    public static final SessionInfoDefinition INSTANCE = new SessionInfoDefinition();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Intrinsics.checkNotNullParameter((Scope) obj, "$this$single");
        Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
        return new SessionInfo();
    }

    public SessionInfoDefinition() {
        super(2);
    }
}
