/*
 * Keeps a single lazily created Belsaro instance that holds the configuration and references used
 * while its activity runs. init stores the config, and startSDK records the application context
 * once, loads the Koin modules and launches BelsaroMainActivity. close calls stopSDK, which drops
 * every live instance defined by the network module and clears the singleton, then finishes the
 * presented activity. BelsaroResultListener is the callback contract for account, form, error and
 * UI events.
 */
package com.belsaro

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.di2.AppModules
import app.di2.KoinContextHolder
import app.analytics3.AnalyticsTracker
import app.forms2.UiEventsDispatcher as PublicBi
import org.koin.core.Koin

class Belsaro private constructor() {

    /**
     * Must be set through init before config or isMultipleCustomPartners is read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var config: BelsaroConfig
    /**
     * Returns null instead of throwing when init has not run.
     */
    val nullableConfig get() = if (::config.isInitialized) config else null

    internal var presentedActivity: Activity? = null
    internal var segment: AnalyticsTracker? = null
    internal var publicBi: PublicBi? = null

    /**
     * stopSDK clears the companion's reference first, but this instance keeps presentedActivity,
     * so the finish call still reaches it.
     */
    fun close() {
        stopSDK()
        presentedActivity?.finish()
    }

    fun startSDK(context: Context){
        // Locking on the holder keeps concurrent starts from racing on the context and module
        // loading.
        synchronized(KoinContextHolder) {
            if (KoinContextHolder.appContext == null) {
                // Only the first start stores a context, and it stores the application context
                // rather than the one passed in.
                KoinContextHolder.appContext = context.applicationContext
            }
            // The modules are loaded again on every start, including after stopSDK removed the
            // network module's instances.
            KoinContextHolder.instance().loadModules(
                listOf(
                    AppModules.networkModule, AppModules.featureModule
                )
            )
        }

        context.startActivity(Intent(context, BelsaroMainActivity::class.java))
    }

    fun init(config: BelsaroConfig) {
        this.config = config
    }

    /**
     * True when config holds more than one link item. It throws if init has not run.
     */
    internal val isMultipleCustomPartners get() = config.linkItems.size > 1

    companion object {
        const val version = "4.5.0"

        private var belsaro: Belsaro? = null
        val instance: Belsaro @JvmName("instance") get() = getInstance()
        /**
         * Creates a new instance on the first call and again after stopSDK has cleared it, so
         * config must be set again by init.
         */
        fun getInstance(): Belsaro {
            if (belsaro != null)
                return belsaro!!

            belsaro = Belsaro()
            return belsaro!!
        }

        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")
        internal fun stopSDK() {
            val koin = KoinContextHolder.instance()
            val modules = listOf(AppModules.networkModule)
            // The registry map is cast to MutableMap so that entries can be removed from it
            // directly.
            val registry = koin.instanceRegistry.instances as MutableMap
            // Drops and forgets every live instance that the network module defined
            for (module in modules) {
                // Only keys defined by the network module are touched, and keys without a live
                // entry are skipped.
                for (key in module.mappings.keys) {
                    if (registry.containsKey(key)) {
                        // Instances are dropped before their key is removed, so the next lookup
                        // creates fresh ones.
                        registry[key]?.dropAll()
                        registry.remove(key)
                    }
                }
            }
            belsaro = null
        }
    }

    /**
     * Every method except onTokenExpired has an empty default body, so implementers must provide
     * only that one.
     */
    interface BelsaroResultListener {
        fun onAccountConnected(accountId: String, userId: String, linkItemId: String) {}
        fun onAccountError(accountId: String, userId: String, linkItemId: String) {}

        fun onTokenExpired(callback: (String) -> Unit)

        fun onAccountCreated(accountId: String, userId: String, linkItemId: String) {}
        fun onAccountUpdated(accountId: String, userId: String, linkItemId: String) {}
        fun onAccountRemoved(accountId: String, userId: String, linkItemId: String) {}

        fun onFormSubmitted(accountId: String, userId: String) {}
        fun onDocumentsSubmitted(accountId: String, userId: String) {}

        fun onExitIntroClicked() {}
        fun onClose() {}
        fun onError(error: BelsaroErrorType) {}

        fun onPayDistributionSuccess(accountId: String, userId: String, linkItemId: String) {}
        fun onPayDistributionError(accountId: String, userId: String, linkItemId: String) {}

        fun onUserCreated(userToken: String, userId: String) {}

        fun onUIEvent(name: String, properties: Map<String, Any?>) {}
    }
}
