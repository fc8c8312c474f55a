/*
 * Subscribes RxJava Completables, Singles and Observables with Kotlin callbacks, using the Action
 * and Consumer adapters. The three no-op singletons act as sentinels compared by identity. When a
 * callback is one of them, RxJava's built-in empty action, empty consumer or missing-error handler
 * is used instead, so no adapter is allocated. Each method returns the Disposable that cancels the
 * subscription.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.functions.Functions;

import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.observers.ConsumerSingleObserver;

import kotlin.Unit;

public final class ObservableSubscriber {
    public static final OnSuccessNoop ON_SUCCESS_NOOP = OnSuccessNoop.INSTANCE;
    public static final OnErrorNoop ON_ERROR_NOOP = OnErrorNoop.INSTANCE;
    public static final OnCompleteNoop ON_COMPLETE_NOOP = OnCompleteNoop.INSTANCE;

    /**
     * There are three cases. With both sentinels it subscribes with no callbacks, and errors go to
     * RxJava's global error handler. With only the error sentinel it uses a completion-only
     * observer. Otherwise both callbacks are attached, with an empty action in place of a no-op
     * completion.
     */
    public static final Disposable subscribeWithCallbacks(Completable chatConnectObservable, Function1<? super Throwable, Unit> onError, Function0<Unit> onComplete) {
        Disposable rxDisposableSubscribe;
        Intrinsics.checkNotNull(onError, "onError");
        Intrinsics.checkNotNull(onComplete, "onComplete");
        OnErrorNoop onErrorNoop = ON_ERROR_NOOP;
        if (onError == onErrorNoop && onComplete == ON_COMPLETE_NOOP) {
            rxDisposableSubscribe = chatConnectObservable.subscribe();
        } else if (onError == onErrorNoop) {
            CallbackCompletableObserver completableCallback = new CallbackCompletableObserver(new Function0Action(onComplete));
            chatConnectObservable.subscribe(completableCallback);
            // The observer itself is the Disposable that is returned.
            rxDisposableSubscribe = completableCallback;
        } else {
            rxDisposableSubscribe = chatConnectObservable.subscribe(onComplete == ON_COMPLETE_NOOP ? Functions.EMPTY_ACTION : new Function0Action(onComplete), new Function1Consumer(onError));
        }
        return rxDisposableSubscribe;
    }

    /**
     * Sentinels are matched by identity, so any other no-op lambda is still wrapped. The error
     * sentinel maps to the missing-error handler, which reports errors globally instead of
     * dropping them.
     */
    public static final <T> Disposable subscribeSingle(Single<T> single, Function1<? super Throwable, Unit> onError, Function1<? super T, Unit> onSuccess) {
        Intrinsics.checkNotNull(onError, "onError");
        Intrinsics.checkNotNull(onSuccess, "onSuccess");
        ConsumerSingleObserver consumerSingleCallback = new ConsumerSingleObserver(onSuccess == ON_SUCCESS_NOOP ? Functions.emptyConsumer() : new Function1Consumer(onSuccess), onError == ON_ERROR_NOOP ? Functions.ON_ERROR_MISSING : new Function1Consumer(onError));
        single.subscribe(consumerSingleCallback);
        return consumerSingleCallback;
    }

    /**
     * Completion always uses the empty action. The onComplete local is checked for null only, the
     * same as in the other helpers.
     */
    public static Disposable subscribeObservable(Observable observable, Function1 onError, Function1 onNext) {
        OnCompleteNoop onComplete = ON_COMPLETE_NOOP;
        Intrinsics.checkNotNull(observable, "$this$subscribeBy");
        Intrinsics.checkNotNull(onError, "onError");
        Intrinsics.checkNotNull(onComplete, "onComplete");
        return observable.subscribe(onNext == ON_SUCCESS_NOOP ? Functions.emptyConsumer() : new Function1Consumer(onNext), onError == ON_ERROR_NOOP ? Functions.ON_ERROR_MISSING : new Function1Consumer(onError), Functions.EMPTY_ACTION);
    }

    // Bit 0 falls back to the no-op error handler, bit 1 to the no-op success handler.
    public static Disposable subscribeSingleWithDefaults(Single single, Function1 onError, Function1 onSuccess, int i) {
        // Example: i = 3 replaces both callbacks, so the subscription ignores success and passes
        // errors to the missing-error handler.
        return subscribeSingle(single, (i & 1) != 0 ? ON_ERROR_NOOP : onError, (i & 2) != 0 ? ON_SUCCESS_NOOP : onSuccess);
    }
}
