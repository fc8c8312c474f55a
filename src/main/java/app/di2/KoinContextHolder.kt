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
    var appContext: Context? = null

    private var koinApplication: KoinApplication? = null

    @Synchronized
    fun instance(): Koin {
        val app = koinApplication ?: koinApplication {
            appContext?.let { androidContext(it) }
        }.also { koinApplication = it }
        return app.koin
    }
}
