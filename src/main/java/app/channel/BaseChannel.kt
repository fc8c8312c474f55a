/*
 * Holds the state every channel kind shares (URL, name, creation time, flags, cover and data
 * strings, and a timestamped metadata cache) and converts it to and from Gson JsonObjects.
 * updateFromJson reads server keys into the fields, multiplying created_at by 1000, and toJson
 * writes the same keys back, dividing by 1000, so a round trip keeps whole seconds. Metadata
 * enters through updateCachedMetaData, which hands each key to the map's putIfNewer under the
 * map's lock. The nested Serializer rebuilds a channel from JSON by having the channel manager
 * create and cache it while that manager's lock is held; toByteArray runs the same serializer the
 * other way. Runtime subclass checks pick the channel type and decide which fields feed channels
 * leave out.
 */
package app.channel

import app.channel2.ChannelManager
import app.context2.SyncContext
import app.log2.Logger2
import app.notification.ChatCore
import channel.member.CurrentUser
import collection.MapUtils
import collection.MetaDataMap
import com.google.gson.internal.b_2
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdNotSupportedException
import com.sendbird.android.internal.message.MessageManager
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import hashing.HashUtils
import serializer.ByteSerializer
import java.math.BigDecimal
import java.math.BigInteger

abstract class BaseChannel(
    val context: SyncContext,
    val messageManager: MessageManager,
    val channelManager: ChannelManager,
    obj: JsonObject
) {
    /**
     * Milliseconds: updateFromJson stores created_at times 1000, so a value of 12 becomes 12000.
     */
    open var createdAt: Long = 0
    var frozen = false
    var ephemeral = false
    /**
     * Only printed by toString and describe; this class never sets it.
     */
    var dirty: Boolean = false
    /**
     * High-water mark for updateOperatorsIfNewer; starting at 0 means the first positive timestamp
     * passed in wins.
     */
    var operatorsUpdatedAt: Long = 0
    /**
     * Written to JSON only when above 0, and updateFromJson changes it only when the key is
     * present, so a missing key keeps the old value.
     */
    var messageCollectionLastAccessedAt: Long = 0

    open var url: String = ""
    open var name: String = ""
    var coverUrl: String = ""
    var data: String = ""

    /**
     * Entries carry their own timestamps; reads that walk the inner map are done under the map's
     * lock.
     */
    val cachedMetaData = MetaDataMap<String, String>()

    @Throws(SendbirdNotSupportedException::class)
    fun ensureNotFeed() {
        // Callers use this to reject operations on feed channels before they run.
        if (type == ChannelType.FEED) {
            throw SendbirdNotSupportedException("The Feed Channel doesn't support this.")
        }
    }

    /**
     * Any subclass that is neither OpenChannel nor FeedChannel reports GROUP.
     */
    val type: ChannelType
        get() = when (this) {
            is OpenChannel -> ChannelType.OPEN
            is FeedChannel -> ChannelType.FEED
            else -> ChannelType.GROUP
        }

    fun isGroupOrFeed(): Boolean = this is GroupChannel || this is FeedChannel

    /** The current user's role in this channel; only open channels have operators here. */
    open val syncState: OperatorMode
        get() = OperatorMode.NONE

    /**
     * Final and based only on url and createdAt, so two instances with the same pair are equal
     * even if name, flags or subclass differ.
     */
    final override fun equals(other: Any?): Boolean {
        return other is BaseChannel &&
                url == other.url &&
                createdAt == other.createdAt
    }

    /**
     * Built from the same two fields as equals, so equal channels hash alike.
     */
    final override fun hashCode(): Int = HashUtils.hash(*arrayOf<Any>(url, createdAt))

    override fun toString(): String {
        // Feed channels print a shorter form without cover, data, frozen, ephemeral and
        // operatorsUpdatedAt.
        return if (this is FeedChannel) {
            "BaseChannel{" +
                    "createdAt=" + createdAt +
                    ", url='" + url + '\''.toString() +
                    ", name='" + name + '\''.toString() +
                    ", isDirty=" + dirty +
                    ", _cachedMetaData=" + cachedMetaData +
                    ", messageCollectionLastAccessedAt='" + messageCollectionLastAccessedAt +
                    "'}"
        } else {
            "BaseChannel{" +
                    "createdAt=" + createdAt +
                    ", url='" + url + '\''.toString() +
                    ", name='" + name + '\''.toString() +
                    ", coverUrl='$coverUrl'" +
                    ", data='" + data + '\''.toString() +
                    ", isFrozen=" + frozen +
                    ", isEphemeral=" + ephemeral +
                    ", isDirty=" + dirty +
                    ", _cachedMetaData=" + cachedMetaData +
                    ", operatorsUpdatedAt='" + operatorsUpdatedAt + '\''.toString() +
                    ", messageCollectionLastAccessedAt='" + messageCollectionLastAccessedAt +
                    "'}"
        }
    }

    /**
     * Unlike toString this adds the type and leaves out operatorsUpdatedAt; subclasses may
     * override it.
     */
    open fun describe(): String {
        return if (this is FeedChannel) {
            "BaseChannel{" +
                    "createdAt=" + createdAt +
                    ", type=" + type +
                    ", url='" + url + '\''.toString() +
                    ", name='" + name + '\''.toString() +
                    ", isDirty=" + dirty +
                    ", _cachedMetaData=" + cachedMetaData +
                    ", messageCollectionLastAccessedAt=" + messageCollectionLastAccessedAt +
                    '}'.toString()
        } else {
            "BaseChannel{" +
                    "createdAt=" + createdAt +
                    ", type=" + type +
                    ", url='" + url + '\''.toString() +
                    ", name='" + name + '\''.toString() +
                    ", coverUrl='$coverUrl'" +
                    ", data='" + data + '\''.toString() +
                    ", isFrozen=" + frozen +
                    ", isEphemeral=" + ephemeral +
                    ", isDirty=" + dirty +
                    ", _cachedMetaData=" + cachedMetaData +
                    ", messageCollectionLastAccessedAt=" + messageCollectionLastAccessedAt +
                    '}'.toString()
        }
    }

    open fun toJson(obj: JsonObject): JsonObject {
        // The passed object is filled in place and returned, not copied.
        val resultJsonObject = obj
        resultJsonObject.addProperty("channel_url", this.url)
        resultJsonObject.addProperty("name", this.name)
        // Integer division drops milliseconds: 12345 becomes 12.
        resultJsonObject.addProperty("created_at", this.createdAt / 1000)
        val metaMap = this.cachedMetaData.toMap()
        // metadata and ts appear only when the cache holds at least one entry.
        if (metaMap.isNotEmpty()) {
            resultJsonObject.add("metadata", b_2.H(metaMap))
            // latest update time among the cached metadata entries
            val latestUpdatedAt = synchronized(cachedMetaData.lock) {
                // Read under the map's lock; the 0L fallback covers the map emptying after the
                // toMap snapshot above.
                cachedMetaData.map.maxOfOrNull { it.value.timestamp } ?: 0L
            }
            resultJsonObject.addProperty("ts", latestUpdatedAt)
        }
        // Zero or negative means never accessed, so the key is left out.
        if (this.messageCollectionLastAccessedAt > 0) {
            b_2.e(
                resultJsonObject,
                "message_collection_last_accessed_at",
                this.messageCollectionLastAccessedAt
            )
        }
        // cover_url, data, freeze and is_ephemeral are written only for non-feed channels,
        // matching the fields toString prints for them.
        if (this !is FeedChannel) {
            ensureNotFeed()
            resultJsonObject.addProperty("cover_url", this.coverUrl)
            ensureNotFeed()
            resultJsonObject.addProperty("data", this.data)
            ensureNotFeed()
            resultJsonObject.addProperty("freeze", this.frozen)
            ensureNotFeed()
            resultJsonObject.addProperty("is_ephemeral", this.ephemeral)
        }
        return resultJsonObject
    }

    /**
     * Subclasses can override either this entry point or updateFromJson.
     */
    open fun update(obj: JsonObject) = updateFromJson(obj)

    open fun updateFromJson(obj: JsonObject) {
        val jsonObject = obj
        // Missing or unconvertible keys reset fields to "", false or 0 instead of keeping the
        // previous values.
        url = readString(jsonObject, "channel_url") ?: ""
        name = readString(jsonObject, "name") ?: ""
        createdAt = (readLong(jsonObject, "created_at") ?: 0L) * 1000
        coverUrl = readString(jsonObject, "cover_url") ?: ""
        data = readString(jsonObject, "data") ?: ""
        frozen = readBoolean(jsonObject, "freeze") ?: false
        ephemeral = readBoolean(jsonObject, "is_ephemeral") ?: false
        // Metadata is applied only when both metadata and ts are present. Values that are objects
        // or arrays fail the String conversion, get logged and arrive as null.
        if (jsonObject.has("metadata") && jsonObject.has("ts")) {
            val metaMap = readJsonObject(jsonObject, "metadata") ?: JsonObject()
            val stringMetaMap = LinkedHashMap<String, String>()
            for (entry in metaMap.entrySet()) {
                val key = entry.key
                val stringVal: String? = entry.value.toValueOrNull<String>()
                MapUtils.put(stringMetaMap, key, stringVal)
            }
            // A missing ts gives 0, and that is passed on as the timestamp for every key.
            val ts = readLong(jsonObject, "ts") ?: 0L
            updateCachedMetaData(stringMetaMap, ts)
        }
        readLong(jsonObject, "message_collection_last_accessed_at")?.let {
            messageCollectionLastAccessedAt = it
        }
    }

    /**
     * Synchronized on the channel. Returns true only when the timestamp is strictly newer: with
     * 100 stored, 100 returns false, while 101 returns true and stores 101.
     */
    @Synchronized
    open fun updateOperatorsIfNewer(
        operators: List<CurrentUser>, operatorsUpdatedAt: Long
    ): Boolean {
        if (operatorsUpdatedAt > this.operatorsUpdatedAt) {
            this.operatorsUpdatedAt = operatorsUpdatedAt
            return true
        }
        return false
    }

    fun updateCachedMetaData(
        metaDataMap: Map<String, String>, timestamp: Long
    ) {
        // An empty map returns early, without taking the lock.
        if (metaDataMap.isEmpty()) {
            return
        }
        val oldMap = cachedMetaData
        val oldValues: MutableMap<String, String> = LinkedHashMap()
        // Copied before locking, so changes to the caller's map during the loop are not seen.
        val newValues = metaDataMap.toMap()

        synchronized(oldMap.lock) {
            for ((key, metaDataString) in newValues) {
                val oldValue = synchronized(oldMap.lock) { oldMap.map[key] }
                val value = if (oldValue is MetaDataMap.Entry.Value) oldValue.value else null
                // putIfNewer decides per key whether this timestamp replaces the stored entry.
                if (oldMap.putIfNewer(key, metaDataString, timestamp) && value != null) {
                    oldValues.put(key, value)
                }
            }
        }
    }

    /**
     * Uses the shared companion serializer; fromJsonObject on that serializer builds channels
     * back.
     */
    fun toByteArray(): ByteArray = SERIALIZER.serialize(this)

    companion object {
        val SERIALIZER = Serializer();

        // Converts this element to T; logs and yields null when it can't be converted
        private inline fun <reified T> JsonElement.toValueOrNull(): T? = try {
            // Types not listed return null without logging. Failed conversions throw into the
            // catch: asLong on "12" gives 12, but on "abc" it throws, is logged and gives null.
            when (T::class) {
                Byte::class -> asByte as T
                Short::class -> asShort as T
                Int::class -> asInt as T
                Long::class -> asLong as T
                Float::class -> asFloat as T
                Double::class -> asDouble as T
                BigDecimal::class -> asBigDecimal as T
                BigInteger::class -> asBigInteger as T
                Char::class -> asCharacter as T
                String::class -> asString as T
                Boolean::class -> asBoolean as T
                JsonObject::class -> asJsonObject as T
                JsonPrimitive::class -> asJsonPrimitive as T
                JsonArray::class -> asJsonArray as T
                JsonNull::class -> asJsonNull as T
                JsonElement::class -> this as T
                else -> null
            }
        } catch (e: Exception) {
            // JsonNull is skipped in the log because null values are expected in server JSON.
            if (this !is JsonNull) {
                Logger2.log("Json parse expected : " + T::class.java.simpleName + ", actual: " + this)
            }
            null
        }

        private inline fun <reified T> readValue(
            json: JsonObject,
            key: String
        ): T? {
            // A missing key gives null, the same result as a failed conversion, so callers can't
            // tell the two apart.
            if (!json.has(key)) {
                return null
            }
            return try {
                // Primitives go through toValueOrNull. Objects and arrays are cast directly;
                // because T is reified the cast is checked, so readString on an object key throws,
                // is logged and returns null. JsonNull falls to else.
                when (json.get(key)) {
                    is JsonPrimitive -> json[key].toValueOrNull<T>()
                    is JsonObject -> json.get(key) as T
                    is JsonArray -> json.get(key) as T
                    else -> null
                }
            } catch (e: Exception) {
                Logger2.error(e)
                null
            }
        }

        // These wrappers only fix T for readValue.
        private fun readString(json: JsonObject, key: String): String? = readValue(json, key)
        private fun readLong(json: JsonObject, key: String): Long? = readValue(json, key)
        private fun readBoolean(json: JsonObject, key: String): Boolean? = readValue(json, key)
        private fun readJsonObject(json: JsonObject, key: String): JsonObject? = readValue(json, key)
    }

    class Serializer : ByteSerializer<BaseChannel>() {
        override fun fromJsonObject(ochannel: JsonObject): BaseChannel? {
            // Without channel_type the JSON can't be turned into a channel, and the method returns
            // null.
            val channelTypeString: String? =
                BaseChannel.Companion.readString(ochannel, "channel_type")
            if (channelTypeString != null) {
                val channelManager = ChatCore.INSTANCE.requireInstance(false).channelManager
                val channelType = ChannelType.Companion.fromValue(channelTypeString)
                val lock = channelManager.lock
                // Locked before the try, so the finally block unlocks only a lock that was
                // actually taken.
                lock.lock()
                try {
                    // Creating and upserting under one lock keeps other threads from seeing the
                    // new channel before it is cached; upsertChannel's result is what gets
                    // returned.
                    val baseChannel = channelManager.createChannel(channelType, ochannel, true)
                    return channelManager.channelCache.upsertChannel(baseChannel, false)
                } catch (e: Exception) {
                    // Any failure is rethrown wrapped, with code 0.
                    throw SendbirdException(e, 0)
                } finally {
                    lock.unlock()
                }
            }
            return null
        }

        override fun toJsonObject(instance: BaseChannel): JsonObject {
            // Starts from an empty object so only toJson's keys are present.
            return instance.toJson(JsonObject())
        }

    }

    val isAccessible: Boolean
        get() {
            // Feed channels are always accessible, group channels only when not ephemeral; open
            // channels and ephemeral group channels return false.
            if (isGroupOrFeed()) {
                when (this) {
                    is FeedChannel -> return true
                    else -> {
                        ensureNotFeed()
                        if (!ephemeral) {
                            return true
                        }
                    }
                }
            }
            return false
        }

}
