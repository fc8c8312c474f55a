/*
 * Implements HcCache with a private SharedPreferences file plus a HashMap for values held only in
 * memory. The Single.create and Completable.fromCallable wrappers do nothing until they are
 * subscribed to, and then run on the subscribing thread. Writes use commit, which blocks until the
 * preferences are saved. Loading, persisting and clearing the click id all go through the same
 * "Click_ID" key.
 */
package com.welvolin.utils.android

import android.content.Context
import android.content.SharedPreferences
import io.reactivex.Completable
import io.reactivex.Single

public class SharedPrefsHcCache(appContext: Context) : HcCache {

    /**
     * Lives only as long as this instance and is never written to the preferences.
     */
    private val memoryCache = HashMap<String, Any?>()

    /**
     * The preferences file is opened on first access, not when the class is constructed.
     */
    public val sharedPref: SharedPreferences by lazy {
        appContext.getSharedPreferences("HC_CACHE", Context.MODE_PRIVATE)
    }

    override fun loadSearchHistory(): Single<Set<String>> = Single.create { emitter ->
        emitter.onSuccess(sharedPref.getStringSet("SEARCH_HISTORY", emptySet()) ?: emptySet())
    }

    private fun persistString(
        value: String?
    ): Completable = Completable.fromCallable {
        // A null value removes the key.
        sharedPref.edit().putString("Click_ID", value).commit()
    }

    override fun setPushEnabled(
        enabled: Boolean
    ): Completable = Completable.fromCallable {
        sharedPref.edit().putBoolean("IS_PUSH_ON", enabled).commit()
    }

    override fun loadClickId(): Single<String> = loadString("Click_ID")

    override fun persistClickId(
        value: String?
    ): Completable = persistString(value)

    override fun saveSearchHistory(
        items: Set<String>?
    ) {
        // Runs right away on the caller's thread; passing null removes the saved history.
        sharedPref.edit().putStringSet("SEARCH_HISTORY", items).commit()
    }

    override fun loadBoolean(
        key: String,
        default: Boolean
    ): Single<Boolean> = Single.create { emitter ->
        emitter.onSuccess(sharedPref.getBoolean(key, default))
    }

    /**
     * Clears the id by overwriting "Click_ID" rather than removing the key.
     */
    override fun clearClickId(): Completable = persistString("")

    override fun storeInMemory(
        key: String,
        value: String?
    ) {
        memoryCache[key] = value
    }

    override fun loadStringMem(key: String, default: String): String =
        memoryCache[key] as? String ?: default

    override fun setInAppEnabled(enabled: Boolean): Completable = Completable.fromCallable {
        sharedPref.edit().putBoolean("IS_IN_APP_ON", enabled).commit()
    }

    override fun loadString(key: String, default: String): Single<String> {
        return Single.create { emitter ->
            emitter.onSuccess(sharedPref.getString(key, default) ?: default)
        }
    }

    /**
     * Reports enabled (true) until a value has been saved.
     */
    override fun loadInAppEnabled(): Single<Boolean> = loadBoolean("IS_IN_APP_ON", true)

    override fun loadPushEnabled(): Single<Boolean> = loadBoolean("IS_PUSH_ON", true)
}
