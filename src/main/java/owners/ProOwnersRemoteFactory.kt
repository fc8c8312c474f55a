package owners

import com.google.gson.Gson
import com.lanletor.coremodule.db.ProOwnersRemote
import navigation.RemoteConfigSource

/** The pro owners' ids and label from remote config ("pro_owners"), or their defaults. */
fun createProOwnersRemote(remoteConfig: RemoteConfigSource): ProOwnersRemote =
    try {
        Gson().fromJson(remoteConfig.getValue("pro_owners"), ProOwnersRemote::class.java)
            .apply { _isDefault = false }
    } catch (e: Exception) {
        ProOwnersRemote()
    }
