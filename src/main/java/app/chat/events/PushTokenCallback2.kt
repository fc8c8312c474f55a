/*
 * Handles the server's reply to a push token registration. On success it saves the token under its
 * type, but only when the store reports its storage ready, and then reports SUCCESS. On error it
 * reports ERROR with the response's error. Other response kinds report nothing, and a null
 * callback silently drops every report.
 */
package app.chat.events

import app.socket.ResponseCallback
import app.token.TokenStatus
import app.token.TokenType
import app.listener.TokenResultCallback
import app.api.ApiResponse

class PushTokenCallback2(
    private val store: PushTokenStore,
    private val tokenType: TokenType,
    private val token: String,
    private val callback: TokenResultCallback?
): ResponseCallback {

    private val deleteFirst = false

    override fun onResult(response: ApiResponse) {
        when(response) {
            is ApiResponse.Success -> {
                // When storage is not ready the token is not saved, yet SUCCESS is still reported
                // below.
                if (store.isReady(store.storage)) {
                    if (deleteFirst) {
                        response.asJsonObject().safeGetLong("device_token_last_deleted_at")?.let {
                            store.repository.saveLastDeletedAt(it)
                        }
                        store.repository.clearDeleted()
                    }
                    // The single token is wrapped in a one-element list because the repository
                    // saves a list of tokens under one type.
                    store.repository.save(listOf(token), tokenType)
                }
                callback?.report(TokenStatus.SUCCESS, null)
            }
            is ApiResponse.Error -> {
                callback?.report(TokenStatus.ERROR, response.error)
            }
            else -> {}
        }
    }

}
