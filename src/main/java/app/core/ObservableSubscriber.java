package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import reactive.ChatConnectObservable;
import io.reactivex.Observable;
import io.reactivex.Single;

import disposables.RxDisposable;

import rxinternal.Functions;

import observers.CompletableCallback;
import observers.ConsumerSingleCallback;

import kotlin.Unit;

/**
 * The handlers are matched to the noop singletons by identity. An equivalent new lambda does not
 * match, so it takes the wrapped path.
 */
public final class ObservableSubscriber {
    public static final OnSuccessNoop ON_SUCCESS_NOOP = OnSuccessNoop.INSTANCE;
    public static final OnErrorNoop ON_ERROR_NOOP = OnErrorNoop.INSTANCE;
    public static final OnCompleteNoop ON_COMPLETE_NOOP = OnCompleteNoop.INSTANCE;

    public static final RxDisposable subscribeWithCallbacks(ChatConnectObservable chatConnectObservable, Function1<? super Throwable, Unit> onError, Function0<Unit> onComplete) {
        RxDisposable rxDisposableSubscribe;
        Intrinsics.checkNotNull(onError, "onError");
        Intrinsics.checkNotNull(onComplete, "onComplete");
        OnErrorNoop onErrorNoop = ON_ERROR_NOOP;
        // Both handlers are noops, so the plain subscribe avoids any wrapper allocation.
        if (onError == onErrorNoop && onComplete == ON_COMPLETE_NOOP) {
            rxDisposableSubscribe = chatConnectObservable.subscribe();
        } else if (onError == onErrorNoop) {
            // Only completion is wrapped here; no error consumer is supplied.
            CompletableCallback completableCallback = new CompletableCallback(new Function0Action(onComplete));
            chatConnectObservable.subscribe(completableCallback);
            rxDisposableSubscribe = completableCallback;
        } else {
            rxDisposableSubscribe = chatConnectObservable.subscribe(onComplete == ON_COMPLETE_NOOP ? Functions.emptyAction : new Function0Action(onComplete), new Function1Consumer(onError));
        }
        return rxDisposableSubscribe;
    }

    public static final <T> RxDisposable subscribeSingle(Single<T> single, Function1<? super Throwable, Unit> onError, Function1<? super T, Unit> onSuccess) {
        Intrinsics.checkNotNull(onError, "onError");
        Intrinsics.checkNotNull(onSuccess, "onSuccess");
        // Noop markers are swapped for shared library consumers instead of being wrapped.
        ConsumerSingleCallback consumerSingleCallback = new ConsumerSingleCallback(onSuccess == ON_SUCCESS_NOOP ? Functions.emptyConsumer : new Function1Consumer(onSuccess), onError == ON_ERROR_NOOP ? Functions.errorMissing : new Function1Consumer(onError));
        single.subscribe(consumerSingleCallback);
        return consumerSingleCallback;
    }

    public static RxDisposable subscribeObservable(Observable observable, Function1 onError, Function1 onNext) {
        // Completion is always ignored; emptyAction is what gets passed.
        OnCompleteNoop onComplete = ON_COMPLETE_NOOP;
        Intrinsics.checkNotNull(observable, "$this$subscribeBy");
        Intrinsics.checkNotNull(onError, "onError");
        Intrinsics.checkNotNull(onComplete, "onComplete");
        return observable.subscribe(onNext == ON_SUCCESS_NOOP ? Functions.emptyConsumer : new Function1Consumer(onNext), onError == ON_ERROR_NOOP ? Functions.errorMissing : new Function1Consumer(onError), Functions.emptyAction);
    }

    // Bit 0 falls back to the no-op error handler, bit 1 to the no-op success handler.
    public static RxDisposable subscribeSingleWithDefaults(Single single, Function1 onError, Function1 onSuccess, int i) {
        return subscribeSingle(single, (i & 1) != 0 ? ON_ERROR_NOOP : onError, (i & 2) != 0 ? ON_SUCCESS_NOOP : onSuccess);
    }
}
