/*
 * Turns a change-log response object into the updated channels, the deleted channel URLs, a paging
 * flag and a continuation token, and applies the first two to the channel manager's cache as it
 * goes. Each field is read leniently: a missing key, a JSON null or an element of the wrong type
 * is logged where noted and falls back to null or an empty list. Errors while creating or
 * upserting channels are instead rethrown as SendbirdException. Updated channels are built and
 * upserted under the manager's lock before the deleted URLs are removed from the cache.
 */
package app.sync

import app.channel.ChannelType
import app.channel.GroupChannel
import app.channel2.ChannelManager
import app.log2.Logger2
import com.sendbird.android.exception.SendbirdException
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import kotlin.concurrent.withLock

/**
 * One page of change logs; token is null and hasMore is false when their keys are missing or
 * unreadable.
 */
internal data class ChannelChangeLogsResult(
    val updatedChannels: List<GroupChannel>,
    val deletedChannelUrls: List<String>,
    val hasMore: Boolean,
    val token: String?,
) {
    companion object {
        /**
         * Field-level parse problems are logged and tolerated; exceptions from channel creation or
         * the cache upsert are wrapped in SendbirdException.
         */
        @Throws(SendbirdException::class)
        fun parse(
            channelManager: ChannelManager,
            jsonObject: JsonObject
        ): ChannelChangeLogsResult {
            val updatedChannels = try {
                if (jsonObject.has("updated")) {
                    when (val updated = jsonObject["updated"]) {
                        is JsonPrimitive -> try {
                            updated.asJsonArray
                        } catch (e: Exception) {
                            Logger2.logMessage("Json parse expected : ${JsonArray::class.java.simpleName}, actual: $updated")
                            null
                        }
                        // a mismatched element type throws here and is logged below
                        is JsonObject, is JsonArray -> updated as JsonArray
                        else -> null
                    }
                } else {
                    null
                }
            } catch (e: Exception) {
                Logger2.logException(e)
                null
            }?.mapNotNull { element ->
                try {
                    // Non-object elements are dropped; JsonNull elements are skipped without a log
                    // line, others are logged first.
                    element.asJsonObject
                } catch (e: Exception) {
                    if (element !is JsonNull) {
                        Logger2.logMessage("Json parse expected : ${JsonObject::class.java.simpleName}, actual: $element")
                    }
                    null
                }
            }.orEmpty().let { updated ->
                mutableListOf<GroupChannel>().also { list ->
                    channelManager.lock.withLock {
                        try {
                            updated.map {
                                channelManager.createChannel(ChannelType.GROUP, it, false)
                            }.mapNotNull {
                                // Results that are not GroupChannel are dropped, so
                                // updatedChannels can be shorter than the "updated" array.
                                it as? GroupChannel
                            }.also {
                                // The result list is filled before the upsert; if the upsert
                                // throws, the exception propagates and the partially filled list
                                // is never returned.
                                list.addAll(it)
                            }.also {
                                channelManager.channelCache.upsertChannels(it, true)
                            }
                        } catch (e: Exception) {
                            // Any exception raised while creating or caching channels is wrapped
                            // here, matching the @Throws declaration.
                            throw SendbirdException(e)
                        }
                    }
                }
            }

            val deletedChannelUrls = try {
                if (jsonObject.has("deleted")) {
                    when (val deleted = jsonObject["deleted"]) {
                        is JsonPrimitive -> try {
                            deleted.asJsonArray
                        } catch (e: Exception) {
                            Logger2.logMessage("Json parse expected : ${JsonArray::class.java.simpleName}, actual: $deleted")
                            null
                        }
                        // a mismatched element type throws here and is logged below
                        is JsonObject, is JsonArray -> deleted as JsonArray
                        else -> null
                    }
                } else {
                    null
                }
            } catch (e: Exception) {
                Logger2.logException(e)
                null
            }?.mapNotNull { element ->
                try {
                    // Gson returns the text of any primitive, so ["url_a", null, 5] yields
                    // ["url_a", "5"], with the null skipped silently.
                    element.asString
                } catch (e: Exception) {
                    if (element !is JsonNull) {
                        Logger2.logMessage("Json parse expected : ${String::class.java.simpleName}, actual: $element")
                    }
                    null
                }
            } ?: listOf()

            // This runs after the upsert and outside the lock, so a URL listed in both "updated"
            // and "deleted" ends up removed from the cache; an empty list is passed when "deleted"
            // is absent.
            channelManager.channelCache.deleteChannels(deletedChannelUrls, false)

            // A missing, null or unreadable "has_more" reads as false, meaning no further pages.
            val hasMore = try {
                if (jsonObject.has("has_more")) {
                    when (val hasMore = jsonObject["has_more"]) {
                        is JsonPrimitive -> try {
                            // Gson parses a string primitive with Boolean.parseBoolean, so "TRUE"
                            // gives true while the number 1 gives false.
                            hasMore.asBoolean
                        } catch (e: Exception) {
                            Logger2.logMessage("Json parse expected : ${Boolean::class.javaObjectType.simpleName}, actual: $hasMore")
                            null
                        }
                        // a mismatched element type throws here and is logged below
                        is JsonObject, is JsonArray -> hasMore as Boolean
                        else -> null
                    }
                } else {
                    null
                }
            } catch (e: Exception) {
                Logger2.logException(e)
                null
            } ?: false

            // Stays null when "next" is absent, JSON null or unreadable; a numeric value becomes
            // its text form.
            val token = try {
                if (jsonObject.has("next")) {
                    when (val next = jsonObject["next"]) {
                        is JsonPrimitive -> try {
                            next.asString
                        } catch (e: Exception) {
                            Logger2.logMessage("Json parse expected : ${String::class.java.simpleName}, actual: $next")
                            null
                        }
                        // a mismatched element type throws here and is logged below
                        is JsonObject, is JsonArray -> next as String
                        else -> null
                    }
                } else {
                    null
                }
            } catch (e: Exception) {
                Logger2.logException(e)
                null
            }

            return ChannelChangeLogsResult(
                updatedChannels = updatedChannels,
                deletedChannelUrls = deletedChannelUrls,
                hasMore = hasMore,
                token = token,
            )
        }
    }
}
