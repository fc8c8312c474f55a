package app.client2

import app.ixlatec.AdaEmbedSettings as InstitutionConfigEnvelope
import responses.PluginResponse

/** The plugin and customization of the host's link key. */
interface ClientUseCases {
    suspend fun getClientPluginByLinkKey(linkKey: String): PluginResponse
    suspend fun getClientCustomisation(sdkKey: String): InstitutionConfigEnvelope
}
