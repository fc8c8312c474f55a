// Stand-in for the chat SDK's (not served) device token cache: the push tokens this device
// registered, kept in the client's preferences, and when the server last deleted them.
package app.chat.events

import android.content.SharedPreferences

class DeviceTokenStore(preferences: SharedPreferences) {
    @JvmField val tokenCache = TokenCache(preferences)

    class TokenCache(@JvmField val preferences: SharedPreferences) {
        /** Drops the cached tokens. */
        fun clearTokens() {
            preferences.edit().remove(KEY_TOKENS).apply()
        }

        fun setLastDeletedAt(timestamp: Long) {
            preferences.edit().putLong(KEY_LAST_DELETED_AT, timestamp).apply()
        }

        /** Drops the cached tokens and the deletion time. */
        fun clearAll() {
            preferences.edit().remove(KEY_TOKENS).remove(KEY_LAST_DELETED_AT).apply()
        }
    }

    companion object {
        const val KEY_TOKENS = "device_tokens"
        const val KEY_LAST_DELETED_AT = "device_token_last_deleted_at"
    }
}
