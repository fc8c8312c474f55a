package com.lanletor.location.locationsearch

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Hands the location search screen's results to the screens that wait for them: each sent result
 * goes to the current subscribers of results, and a new subscriber gets the latest one.
 */
object LocationSearchManager {

    private val subject = BehaviorSubject.create<LocationSearchResult>()

    @JvmStatic
    val results: Observable<LocationSearchResult>
        get() = subject.hide()

    @JvmStatic
    fun sendResult(result: LocationSearchResult) {
        subject.onNext(result)
    }
}
