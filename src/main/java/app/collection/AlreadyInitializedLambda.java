/*
 * Shared function that fails initialization of a collection that is already initialized: the given
 * InitResultHandler gets onStarted, then onResult with a null result and a SendbirdException with
 * code 800100.
 */
package app.collection;

import app.handler.InitResultHandler;
import com.sendbird.android.exception.SendbirdException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AlreadyInitializedLambda extends Lambda implements Function1 {

    public static final AlreadyInitializedLambda INSTANCE = new AlreadyInitializedLambda();

    @Override
    public final Object invoke(Object value) {
        InitResultHandler value2 = (InitResultHandler)value;
        SendbirdException exception = new SendbirdException("BaseMessageCollection is already initialized.", 800100);
        // onStarted comes first, so the handler sees a start before the failure.
        value2.onStarted();
        value2.onResult(null, exception);
        return Unit.INSTANCE;
    }

    public AlreadyInitializedLambda() {
        super(1);
    }
}
