package app.di2;

import app.belsaro.api.Api;
import app.deeplink.SearchUseCaseImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import resolution.BuildersKt;

/** Single definition of the link-item search use cases over the link API. */
public final class BelsaroApiRepositoryFactory extends Lambda implements Function2 {
    public static final BelsaroApiRepositoryFactory instance = new BelsaroApiRepositoryFactory();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Api api = (Api) BuildersKt.resolve((Scope) obj, "$this$single", (ParametersHolder) obj2, Api.class);
        return new SearchUseCaseImpl(api);
    }

    public BelsaroApiRepositoryFactory() {
        super(2);
    }
}
