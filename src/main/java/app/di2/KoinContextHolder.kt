package app.di2

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

/**
 * The SDK's own Koin, kept apart from any Koin of the host app; its modules are loaded by
 * Belsaro.startSDK once the application context is known.
 */
object KoinContextHolder {
    /** Set at the first start; a Koin made before that (a stop before any start) gets it then. */
    var appContext: Context? = null
        set(value) {
            field = value
            value?.let { koinApplication?.androidContext(it) }
        }

    private var koinApplication: KoinApplication? = null

    @Synchronized
    fun instance(): Koin {
        val app = koinApplication ?: koinApplication {
            appContext?.let { androidContext(it) }
        }.also { koinApplication = it }
        return app.koin
    }
}
