/*
 * Stateless Kotlin Function1 that calls dispose() on the DisposableCollection it receives and
 * returns Unit, so the single INSTANCE can be reused; a null argument fails the non-null check
 * before dispose() runs.
 */
package app.collection;

import app.handler.DisposableCollection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CollectionDisposer extends Lambda implements Function1 {
    public static final CollectionDisposer INSTANCE;

    static {
        INSTANCE = new CollectionDisposer();
    }

    @Override
    public final Object invoke(Object o) {
        DisposableCollection collection = (DisposableCollection) o;
        Intrinsics.checkNotNullParameter(collection, "it");
        collection.dispose();
        return Unit.INSTANCE;
    }

    public CollectionDisposer() {
        super(1);
    }
}
