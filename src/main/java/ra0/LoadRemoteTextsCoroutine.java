/*
 * Coroutine body that loads remote text overrides into a ResourceTextResolver. For each key in
 * ScreenStringKeys.allScreens it reads that key's remote config value, parses it as a JSON object
 * and passes it to putRemoteValue, which flattens it into the resolver's override map. If a key's
 * value fails to parse or store, the key and the exception text are logged and the loop goes on to
 * the next key. create makes a fresh instance bound to the same resolver, and invoke runs that
 * instance's body straight through.
 */
package ra0;

import logging.ErrorLogger;
import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;

import org.json.JSONObject;

@DebugMetadata(
        c = "com.lanletor.hyrecarandroid.utils.HcResImpl$buildRemoteText$1",
        f = "HcResImpl.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LoadRemoteTextsCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    // Resolver whose remote values are read and whose override map is filled; set once in the
    // constructor and shared by instances made through create.
    public final ResourceTextResolver resolver;

    @Override
    public final Object invokeSuspend(final Object result) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, so the loop never runs
        // after an upstream error.
        ResultKt.throwOnFailure(result);
        final ResourceTextResolver resolver = this.resolver;
        for (final String key : ScreenStringKeys.allScreens) {
            try {
                // A non-JSON or empty value makes the JSONObject constructor throw, which lands in
                // the catch below and leaves that screen without overrides.
                resolver.putRemoteValue(key, new JSONObject(resolver.remoteValues.getValue(key)));
            } catch (Exception e) {
                ErrorLogger.log("HCRes Error", key);
                ErrorLogger.log("HCRes Error", e.toString());
            }
        }
        return Unit.INSTANCE;
    }

    public LoadRemoteTextsCoroutine(final ResourceTextResolver outer, final Continuation<? super LoadRemoteTextsCoroutine> completion) {
        // Arity 2 matches Function2: a coroutine scope plus the completion continuation.
        super(2, (Continuation) completion);
        this.resolver = outer;

    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LoadRemoteTextsCoroutine(this.resolver, (Continuation) completion);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // The scope argument is not used by the body; the new instance only carries the resolver
        // forward.
        final LoadRemoteTextsCoroutine coroutine = (LoadRemoteTextsCoroutine) (Object) this.create((CoroutineScope) p1, (Continuation) p2);
        final Unit unit = Unit.INSTANCE;
        // The body has no suspension point, so calling invokeSuspend directly finishes all keys
        // before Unit is returned.
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
