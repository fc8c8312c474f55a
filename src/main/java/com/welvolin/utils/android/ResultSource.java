/*
 * Observes activity results for one request id only.
 */
package com.welvolin.utils.android;

import io.reactivex.Observable;

public interface ResultSource {
    public Observable<Result> observeResult(int requestId);
}
