/*
 * Singleton that fails an InitResultHandler for a disposed collection: it calls onStarted, then
 * onResult with a null result and a SendbirdException carrying code 800600.
 */
package app.collection;

import app.handler.InitResultHandler;
import com.sendbird.android.exception.SendbirdException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CollectionDisposedLambda extends Lambda implements Function1 {

    public static final CollectionDisposedLambda INSTANCE = new CollectionDisposedLambda();

    @Override
    public final Object invoke(Object value) {
        InitResultHandler value2 = (InitResultHandler)value;
        // Code 800600 matches the disposed error that loadMore's fallback reports.
        SendbirdException exception = new SendbirdException("Collection has been disposed.", 800600);
        value2.onStarted();
        value2.onResult(null, exception);
        return Unit.INSTANCE;
    }

    public CollectionDisposedLambda() {
        super(1);
    }
}
