/*
 * Models a user message that can be rebuilt from stored JSON or created locally from send
 * parameters, and written back to JSON. The JSON constructor and toJson use the same keys
 * (translations, plugins, poll, params), with params converted by the shared JsonConverter gson in
 * both directions. Translations are worked out when read: target languages from the create params,
 * then from scheduled params in attachmentMeta, take priority over the stored map. After
 * construction, the poll changes through updatePoll, which rejects polls for another message or
 * polls older than the current one.
 */
package app.message.model

import app.channel.BaseChannel
import app.channel.MessageType
import app.channel.OperatorMode as Role
import app.channel2.ChannelManager
import app.context2.SyncContext
import app.log2.Logger2
import app.poll2.PollInfo
import app.subscription.JsonConverter
import app.events.EventBus2
import app.utils.putIfValueNotNull
import channel.member.ChannelRef
import channel.member.CurrentUser
import com.google.gson.internal.addIfNotNull
import com.google.gson.internal.getAsOrNull
import com.google.gson.internal.toJsonObject
import com.sendbird.android.params.BaseMessageCreateParams
import com.sendbird.android.params.ScheduledUserMessageCreateParams
import com.sendbird.android.params.UserMessageCreateParams
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class UserMessage : BaseMessage {
    val defaultTranslations: Map<String, String>

    val defaultTargetLanguages: List<String>

    val plugins: ArrayList<Plugin>?

    var poll: PollInfo?

    var userMessageCreateParams: UserMessageCreateParams?

    companion object {
        // Copies the current user's JSON and adds a role property. Returns null when there is no
        // user or the user gives no JSON, and the message then has no sender.
        private fun createChannelRef(
            currentUser: CurrentUser?,
            role: Role): ChannelRef? {
            val ref =
                currentUser?.toJson()?.apply {
                    addProperty("role", role.value)
                } ?: return null

            return ChannelRef(currentUser.context, ref)
        }
    }

    override val messageType: String
        get() = MessageType.USER.value

    override fun toJson(): JsonObject {
        val json = super.toJson()
        json.addProperty("type", MessageType.USER.value)
        json.add("translations", translations.toJsonObject())
        json.addIfNotNull("plugins", plugins?.map { it.toJson() })
        json.addIfNotNull("poll", poll?.toJson())
        json.addIfNotNull(
            "params",
            userMessageCreateParams?.let { JsonConverter.gson.toJsonTree(it) })
        return json
    }

    fun updatePoll(newPoll: PollInfo): Boolean {
        if (messageId != newPoll.messageId) {
            Logger2.logWarn(
                "Poll is not changed because the messageId doesn't match." +
                        " Poll.messageId: ${newPoll.messageId}, messageId: $messageId")
            return false
        }

        // A missing poll compares as -1, so the first poll is always taken. Equal timestamps
        // replace the current poll: with a current updatedAt of 100, a new poll at 100 is accepted
        // and one at 99 is rejected.
        if (newPoll.updatedAt < (poll?.updatedAt ?: -1L)) {
            Logger2.logWarn("Poll is not changed because the poll is outdated. $newPoll")
            return false
        }

        poll = newPoll
        return true
    }

    /**
     * Target languages become keys with empty text, so params with [fr, de] give {fr=, de=}.
     * Params on this message win over scheduled params from attachmentMeta. The stored
     * defaultTranslations is used only when neither lists any languages.
     */
    val translations: Map<String, String>
        get() =
            userMessageCreateParams?.translationTargetLanguages?.associateWith {
                ""
            }
                ?: (attachmentMeta?.scheduledMessageParams as? ScheduledUserMessageCreateParams)
                ?.translationTargetLanguages
                ?.associateWith { ""
                }
                ?: defaultTranslations

    /**
     * Messages whose sending status is marked as coming from the server expose no create params,
     * even if userMessageCreateParams is set.
     */
    override val createParams: BaseMessageCreateParams?
        get() =
            if (sendingStatus?.isFromServer == true) null
            else userMessageCreateParams

    constructor(
        context: SyncContext,
        channelManager: ChannelManager,
        obj: JsonObject) :
            super(
                context,
                channelManager,
                json = obj) {
        // Without stored translations, the target languages are used with empty translations.
        defaultTranslations =
            obj.getAsOrNull<JsonObject>("translations")?.entrySet()?.let { entries ->
                val map = LinkedHashMap<String, String>()
                // Entries keep the order of the stored object, because LinkedHashMap keeps
                // insertion order.
                for (entry in entries) {
                    map.putIfValueNotNull(entry.key, entry.value.getAsOrNull<String>())
                }
                map
            }
                ?: obj.getAsOrNull<JsonArray>("target_langs")
                    ?.mapNotNull { it.getAsOrNull<String>() }
                    ?.associate { it to "" }
                ?: emptyMap()

        // Keys of translations in map order. These are kept so toString can list target languages
        // when no params carry any.
        defaultTargetLanguages = translations.map { it.key }

        plugins =
            obj.getAsOrNull<JsonArray>("plugins")?.map { Plugin.fromJson(it) } as ArrayList<Plugin>?

        poll =
            obj.getAsOrNull<JsonObject>("poll")?.let { PollInfo.fromJson(context, it) }

        // Read with the same gson instance that toJson writes with, so a message saved with params
        // gets them back.
        userMessageCreateParams =
            obj.getAsOrNull<JsonObject>("params")?.let {
                JsonConverter.gson.fromJson(it, UserMessageCreateParams::class.java)
            }
    }

    /**
     * Builds an outgoing message with a new request id, the current time as sentAt and PENDING
     * status. The sender comes from the current user, tagged with the channel's syncState as its
     * role.
     */
    constructor(
        context: SyncContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        params: UserMessageCreateParams) :
        super(
            context,
            channelManager,
            channel,
            requestId = EventBus2.generateRequestId(),
            sentAt = System.currentTimeMillis(),
            sender = createChannelRef(context.currentUser, channel.syncState),
            sendingStatus = SendingStatus.PENDING) {
        // There are no stored translations, plugins or poll yet, so translations come only from
        // params.
        defaultTranslations = emptyMap()
        defaultTargetLanguages = emptyList()
        plugins = null
        poll = null
        this.userMessageCreateParams = params
    }

    /**
     * The listed target languages follow the same priority as translations, but fall back to
     * defaultTargetLanguages.
     */
    override fun toString() =
        "UserMessage(" +
                "translations=${translations}, " +
                "translationTargetLanguages=${
                    userMessageCreateParams?.translationTargetLanguages
                        ?: ((attachmentMeta?.scheduledMessageParams as? ScheduledUserMessageCreateParams)
                            ?.translationTargetLanguages ?: defaultTargetLanguages)
                }, " +
                "plugins=$plugins, " +
                "poll=$poll, " +
                "userMessageCreateParams=${userMessageCreateParams}" +
                "), super:${super.toString()}"
}
