package ra0;

import app.util4.ErrorLogger;
import util4.ResultChecks;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import scopes.WorkScope;

import kotlin.coroutines.Continuation;

import suspension.CoroutineSuspended;

import lambdas.LambdaMetadata;
import lambdas.SuspendBlock;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Reads each remote key's value as JSON and stores the parsed result in the resolver's overrides.
 */
@LambdaMetadata(
        c = "com.lanletor.hyrecarandroid.utils.HcResImpl$buildRemoteText$1",
        f = "HcResImpl.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LoadRemoteTextsCoroutine extends SuspendBlock implements Function2
{
    public final ResourceTextResolver resolver;

    @Override
    public final Object invokeSuspend(final Object result) {
        final CoroutineSuspended suspended = CoroutineSuspended.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine resumed with a failure, before any key is read.
        ResultChecks.throwOnFailure(result);
        final ResourceTextResolver resolver = this.resolver;
        // Keys are handled independently. A missing or malformed value is logged with its key and
        // skipped, so one bad entry does not stop the rest.
        for (final String key : (ArrayList<String>) ScreenStringKeys.remoteKeys) {
            try {
                resolver.putRemoteValue(key, new JSONObject(resolver.remoteValues.getValue(key)));
            } catch (Exception e) {
                ErrorLogger.log("HCRes Error", key);
                ErrorLogger.log("HCRes Error", e.toString());
            }
        }
        return Unit.INSTANCE;
    }

    public LoadRemoteTextsCoroutine(final ResourceTextResolver outer, final Continuation<? super LoadRemoteTextsCoroutine> completion) {
        // The arity of 2 matches the scope and continuation arguments of invoke.
        super(2, (Continuation) completion);
        this.resolver = outer;

    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LoadRemoteTextsCoroutine(this.resolver, (Continuation) completion);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // A fresh instance is built for each call and its body runs directly. It never suspends,
        // so Unit is always returned.
        final LoadRemoteTextsCoroutine coroutine = (LoadRemoteTextsCoroutine) (Object) this.create((WorkScope) p1, (Continuation) p2);
        final Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
