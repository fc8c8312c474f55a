/*
 * Declares the storage contract the app uses: persisted values come back as RxJava Single or
 * Completable, while search-history saving and the in-memory string pair are plain synchronous
 * calls. The defaults live here, so implementations receive false or an empty string unless
 * callers pass their own.
 */
package com.welvolin.utils.android

import io.reactivex.Completable
import io.reactivex.Single

public interface HcCache {

    public fun loadSearchHistory(): Single<Set<String>>

    public fun setPushEnabled(
        enabled: Boolean
    ): Completable

    public fun loadClickId(): Single<String>

    public fun persistClickId(
        clickId: String?
    ): Completable

    /**
     * Returns no Completable, so callers cannot chain on it or wait for it.
     */
    public fun saveSearchHistory(
        items: Set<String>?
    )

    public fun loadBoolean(
        key: String,
        default: Boolean = false
    ): Single<Boolean>

    public fun clearClickId(): Completable

    /** What sign-out clears: the stored click id. */
    public fun clearAll(): Completable = clearClickId()

    public fun storeInMemory(
        key: String,
        value: String?
    )

    public fun loadStringMem(
        key: String,
        default: String = ""
    ): String

    public fun setInAppEnabled(
        enabled: Boolean
    ): Completable

    public fun loadString(
        key: String,
        default: String = ""
    ): Single<String>

    public fun loadInAppEnabled(): Single<Boolean>

    public fun loadPushEnabled(): Single<Boolean>

}
