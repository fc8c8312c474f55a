package app.drivers

import com.google.gson.Gson
import com.lanletor.coremodule.db.EliteDriversRemote
import navigation.RemoteConfigSource

/** The elite-driver lists and search filters from remote config, or their defaults. */
object DriversRemoteFactory {
    @JvmStatic
    fun create(remoteConfig: RemoteConfigSource): EliteDriversRemote =
        try {
            Gson().fromJson(remoteConfig.getValue("elite_drivers"), EliteDriversRemote::class.java)
                .apply { _isDefault = false }
        } catch (e: Exception) {
            EliteDriversRemote()
        }
}
