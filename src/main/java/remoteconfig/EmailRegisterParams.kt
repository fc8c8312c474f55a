package remoteconfig

import com.google.gson.Gson
import com.lanletor.coremodule.db.AuthRegisEmailRemote
import navigation.RemoteConfigSource

/**
 * The sign-up contact step's texts (email, phone and zip errors) from remote config, or their
 * defaults when the value is missing or unreadable.
 */
fun getEmailRegisterParams(remoteConfig: RemoteConfigSource): AuthRegisEmailRemote =
    try {
        Gson().fromJson(
            remoteConfig.getCachedRCParamAndUpdate("auth_email_register_email").value,
            AuthRegisEmailRemote::class.java
        ).apply { _isDefault = false }
    } catch (e: Exception) {
        AuthRegisEmailRemote()
    }
