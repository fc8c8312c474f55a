package builders;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition helpers that R8 merged into one class: check the receiver and the parameters,
 * then get the instance of the given class from the scope.
 */
public final class BuildersKt {

    private BuildersKt() {
    }

    public static Object resolveFactory(Scope scope, String receiverName, ParametersHolder parameters, Class<?> type) {
        Intrinsics.checkNotNullParameter(scope, receiverName);
        Intrinsics.checkNotNullParameter(parameters, "it");
        return scope.get(Reflection.getOrCreateKotlinClass(type), null, null);
    }

}
