package network

import okhttp3.OkHttpClient

/**
 * The HTTP-client customizers the app applies to each client it builds (app.di11.ProviderFactory):
 * one shared instance, built on first use. Each customizer is applied in order to the builder;
 * this build registers none (the debug-time network inspectors the app could add are not part of it).
 */
class ClientCustomizers(val customizers: List<(OkHttpClient.Builder) -> Unit>) {

    fun customize(builder: OkHttpClient.Builder) {
        customizers.forEach { it(builder) }
    }

    companion object {
        @JvmField
        val instance: Lazy<ClientCustomizers> = lazy { ClientCustomizers(emptyList()) }
    }
}
