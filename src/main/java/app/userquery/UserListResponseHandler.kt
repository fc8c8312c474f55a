/*
 * Turns the JSON response for one page of users into a result for the waiting QueryCallback and
 * updates the paging state of the owning UserListQuery. On success it reads the next token and the
 * users array. A missing or unreadable field is logged and falls back to an empty token or an
 * empty array. Each object entry is wrapped as a CurrentUser, and the list is posted as a
 * SetItemsAction. On failure the response is posted as a ResultUpdateAction. Both paths clear
 * isLoading before posting, so the callback can request the next page.
 */
package app.userquery

import callback.QueryCallback
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import results.ApiResult as ApiResponse
import app.events.EventBus2
import app.socket.ResponseCallback
import app.log2.Logger2
import channel.member.CurrentUser

internal class UserListResponseHandler(
    private val query: UserListQuery,
    private val callback: QueryCallback
) : ResponseCallback<JsonObject?> {
    override fun onResult(response: ApiResponse<JsonObject?>) {
        when (response) {
            is ApiResponse.Success -> {
                val json = response.value
                // A missing, null or unreadable next field becomes the empty string. For example,
                // a response without next leaves pageToken empty and sets hasNext to false.
                val next = if (json?.has("next") == true) {
                    (try {
                        when (json.get("next")) {
                            is JsonPrimitive -> {
                                val element = json.get("next")
                                try {
                                    element.asString
                                } catch (e: Exception) {
                                    // A JsonNull value is treated as absent and is not logged,
                                    // while any other value that cannot be read as a string
                                    // produces a warning.
                                    if (element !is JsonNull) {
                                        Logger2.w("Json parse expected : " + String::class.java.simpleName + ", actual: " + element)
                                    }
                                    null
                                }
                            }
                            is JsonObject -> json.get("next") as String
                            is JsonArray -> json.get("next") as String
                            else -> null
                        }
                    } catch (e: Exception) {
                        Logger2.e(e)
                        null
                    }) ?: ""
                } else ""
                query.pageToken = next

                // hasNext is only ever set to false here, and a non-empty token leaves it
                // unchanged.
                if (next.isEmpty()) query.hasNext = false
                // Follows the same fallback scheme as next: any failure to read users gives an
                // empty array, so the callback receives an empty list.
                val users = (if (json?.has("users") == true) {
                    try {
                        when (json.get("users")) {
                            is JsonPrimitive -> {
                                val element = json.get("users")
                                try {
                                    element.asJsonArray
                                } catch (e: Exception) {
                                    if (element !is JsonNull) {
                                        Logger2.w("Json parse expected : " + JsonArray::class.java.simpleName + ", actual: " + element)
                                    }
                                    null
                                }
                            }
                            is JsonObject -> json.get("users") as JsonArray
                            is JsonArray -> json.get("users") as JsonArray
                            else -> null
                        }
                    } catch (e: Exception) {
                        Logger2.e(e)
                        null
                    }
                } else null) ?: JsonArray()

                // Entries that are not JSON objects are skipped.
                val currentUsers = users.mapNotNull {
                    try {
                        it.asJsonObject
                    } catch (e: Exception) {
                        if (it !is JsonNull) {
                            Logger2.w("Json parse expected : " + JsonObject::class.java.simpleName + ", actual: " + it)
                        }
                        null
                    }
                }.map {
                    // Each user is built with the query's SyncContext.
                    CurrentUser(query.context, it)
                }

                // Cleared before posting, so a next-page request made from inside the callback is
                // not rejected as in progress.
                query.isLoading = false
                EventBus2.post(callback, SetItemsAction(currentUsers))
            }
            is ApiResponse.Failure -> {
                // Reset on failure as well, so the query can be retried with the same pageToken,
                // which this path leaves unchanged.
                query.isLoading = false
                EventBus2.post(callback, ResultUpdateAction(response))
            }
            else -> {}
        }
    }
}
