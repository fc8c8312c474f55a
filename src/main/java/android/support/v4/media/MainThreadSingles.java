package android.support.v4.media;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

/**
 * Helper that R8 outlined from several call sites: a Single's result delivered on the main thread.
 */
public final class MainThreadSingles {
    /** single.observeOn(mainThread()); expression is the source text reported if the result were null. */
    public static <T> Single<T> observeOnMain(Single<T> single, String expression) {
        Single<T> result = single.observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(result, expression);
        return result;
    }
}
