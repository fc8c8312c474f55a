/*
 * Turns activity-result callbacks into an Rx stream. Each onActivityResult call wraps the codes
 * and the Intent in a FullResult and pushes it onto one PublishSubject. observeResult filters that
 * stream with RequestCodeFilter and maps it with ResultExtractor, so a caller sees only the
 * Results for its own request id. A PublishSubject does not replay, so a result that arrives
 * before a caller subscribes is lost to that caller.
 */
package com.welvolin.utils.android;

import android.content.Intent;

import io.reactivex.plugins.RxJavaPlugins;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.internal.operators.observable.ObservableMap;

import io.reactivex.Observable;

import io.reactivex.subjects.PublishSubject;

public final class ActivityResultDispatcher implements ActivityResultListener, ResultSource {
    public final PublishSubject resultStream = PublishSubject.create();


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null Intent throws here, so callbacks that deliver no data cannot be forwarded.
        Intrinsics.checkNotNullParameter(data, "data");
        this.resultStream.onNext(new FullResult(requestCode, new Result(resultCode, data)));
    }

    @Override
    public final Observable<Result> observeResult(int requestId) {
        // hide() gives subscribers a plain Observable, so they cannot cast it back to the subject
        // and push results into it.
        Observable source = this.resultStream.hide();
        RequestCodeFilter filter = new RequestCodeFilter(requestId);
        Objects.requireNonNull(source);
        // These RxJavaPlugins.onAssembly wrappers do the same work as the filter() and map()
        // operators.
        Observable filtered = RxJavaPlugins.onAssembly(new ObservableFilter(source, filter));
        ResultExtractor extractor = ResultExtractor.INSTANCE;
        Objects.requireNonNull(filtered);
        Observable mapped = RxJavaPlugins.onAssembly(new ObservableMap(filtered, extractor));
        Intrinsics.checkNotNullExpressionValue(mapped, "resultStream.hide()\n        .filter { it.requestCode == requestCode }\n        .map { it.result }");
        return mapped;
    }
}
