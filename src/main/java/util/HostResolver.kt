// Stand-in for the chat SDK's (not served) host naming: the chat API host of an app id, through
// the app's server setting (ServerSettings).
package util

import com.lanletor.coremodule.core.ServerSettings

object HostResolver {
    @JvmStatic
    fun defaultApiHost(appId: String): String = ServerSettings.url("https://api-$appId.sendbird.com")
}
