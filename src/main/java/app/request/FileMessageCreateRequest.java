/*
 * Describes a POST that creates a file message in an open or group channel, where the file is
 * already referenced by a URL. The constructor checks the request id and channel URL, stores every
 * message option in final fields and formats the channel-specific endpoint once, which d()
 * returns. a() turns the stored fields into a JSON body on each call, adding optional keys only
 * when their flag or value calls for it. Logging, headers and session handling come from the
 * PostRequest defaults, while getCurrentUser returns the user passed in.
 */
package app.request;

import channel.member.CurrentUser;

import com.google.gson.internal.b_2;
import com.sendbird.android.internal.network.commands.PostRequest;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.api.ApiEndpoint;

import app.di2.SupportUtils;

import kotlin.jvm.internal.Intrinsics;

import app.channel.MessageType;

import app.message.model.AppleCriticalAlertOptions;
import app.message.model.MessageFilterType;
import app.message.model.MessageMetaArray;
import app.message.model.MessagePushMode;

import kotlin.collections.CollectionsKt;

import app.socket.RequestProfile;

import app.util.UrlEncoder;

import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FileMessageCreateRequest implements PostRequest {

    public final AppleCriticalAlertOptions appleCriticalAlertOptions;

    public final CurrentUser currentUser;

    public final String customType;

    public final String data;

    public final String fileName;

    public final int fileSize;

    public final String fileType;

    public final MessageFilterType mentionType;

    public final List<MessageMetaArray> metaArrays;

    public final List<String> mentionedUserIds;

    public final long parentMessageId;

    public final boolean pinMessage;

    public final MessagePushMode pushOption;

    public final boolean replyToChannel;

    public final String requestId;

    public final boolean requireAuth;

    public final String thumbnails;

    /**
     * URL of the file itself, sent as the body's url property; it is not the request endpoint,
     * which is url2.
     */
    public final String url;

    /**
     * Endpoint for this request, formatted with the encoded channel URL as its one argument; d()
     * returns this value, not url.
     */
    public final String url2;

    public FileMessageCreateRequest(boolean isOpenChannel, String requestId, long parentMessageId, String channelUrl, String url, String fileName, int fileSize, String fileType, String customType, String data, String thumbnails, boolean requireAuth, MessageFilterType mentionType, List<String> mentionedUserIds, MessagePushMode pushOption, List<MessageMetaArray> metaArrays, AppleCriticalAlertOptions appleCriticalAlertOptions, boolean replyToChannel, boolean pinMessage, CurrentUser currentUser) {
        Intrinsics.checkNotNull(requestId, "requestId");
        Intrinsics.checkNotNull(channelUrl, "channelUrl");
        this.requestId = requestId;
        this.parentMessageId = parentMessageId;
        this.url = url;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.fileType = fileType;
        this.customType = customType;
        this.data = data;
        this.thumbnails = thumbnails;
        this.requireAuth = requireAuth;
        this.mentionType = mentionType;
        this.mentionedUserIds = mentionedUserIds;
        this.pushOption = pushOption;
        this.metaArrays = metaArrays;
        this.appleCriticalAlertOptions = appleCriticalAlertOptions;
        this.replyToChannel = replyToChannel;
        this.pinMessage = pinMessage;
        this.currentUser = currentUser;
        // Open and group channels use different message endpoints; the choice is fixed at
        // construction.
        String endpoint = isOpenChannel ? ApiEndpoint.OPENCHANNELS_CHANNELURL_MESSAGES.publicUrl()
                : ApiEndpoint.GROUPCHANNELS_CHANNELURL_MESSAGES.publicUrl();
        this.url2 = SupportUtils.format(new Object[]{UrlEncoder.encode(channelUrl)}, 1, endpoint, "format(this, *args)");
    }

    @Override
    public final boolean getLogEnabled() {
        return PostRequest.DefaultImpls.getLogEnabled(this);
    }

    @Override
    public final Map<String, String> getCustomHeader() {
        return PostRequest.DefaultImpls.getCustomHeader(this);
    }

    @Override
    public final CurrentUser getCurrentUser() {
        return this.currentUser;
    }

    @Override
    public final RequestProfile getOkHttpType() {
        return PostRequest.DefaultImpls.getOkHttpType(this);
    }

    @Override
    public final String d() {
        return this.url2;
    }

    @Override
    public final boolean isSessionKeyRequired() {
        return PostRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    @Override
    public final boolean getAutoRefreshSession() {
        return PostRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    @Override
    public final boolean isCurrentUserRequired() {
        return PostRequest.DefaultImpls.isCurrentUserRequired(this);
    }

    @Override
    public final RequestBody a() {
        // A new JsonObject is built on every call, so the body always reflects the final field
        // values.
        JsonObject body = new JsonObject();
        body.addProperty("message_type", MessageType.FILE.getValue());
        CurrentUser currentUser = this.currentUser;
        b_2.e(body, "user_id", currentUser == null ? null : currentUser.getUserId());
        b_2.f(body, this.requestId);
        Long parentMessageIdValue = this.parentMessageId;
        // Zero or below means there is no parent: with 0 the key is left out, with 42 the body
        // carries parent_message_id 42.
        if (this.parentMessageId > 0L) {
            b_2.e(body, "parent_message_id", parentMessageIdValue);
        }
        body.addProperty("url", this.url);
        b_2.e(body, "file_name", this.fileName);
        Integer fileSizeValue = this.fileSize;
        // The size follows the same rule: 0 leaves file_size out, 2048 sends it.
        if (this.fileSize > 0) {
            b_2.e(body, "file_size", fileSizeValue);
        }
        b_2.e(body, "file_type", this.fileType);
        b_2.e(body, "custom_type", this.customType);
        b_2.e(body, "data", this.data);
        String thumbnails = this.thumbnails;
        // The thumbnails string is parsed into a JSON tree so it is embedded as structure rather
        // than as a quoted string; malformed JSON makes JsonParser throw, and a() fails with it.
        b_2.e(body, "thumbnails", thumbnails == null ? null : JsonParser.parseString(thumbnails));
        // Flags such as require_auth, reply_to_channel and pin_message are written only when true;
        // false is expressed by leaving the key out.
        if (this.requireAuth) {
            b_2.e(body, "require_auth", Boolean.TRUE);
        }
        MessageFilterType mentionType = this.mentionType;
        b_2.e(body, "mention_type", mentionType == null ? null : mentionType.getValue());
        // Mentioned user ids are sent only for the USERS mention type; for any other type the list
        // is ignored even when it holds ids.
        if (mentionType == MessageFilterType.USERS) {
            b_2.g(body, "mentioned_user_ids", this.mentionedUserIds);
        }
        // Only the SUPPRESS mode is written; any other push mode sends no push_option value.
        if (this.pushOption == MessagePushMode.SUPPRESS) {
            b_2.e(body, "push_option", "suppress");
        }
        Iterable<MessageMetaArray> metaArrays = this.metaArrays;
        ArrayList list = null;
        if (metaArrays != null) {
            // Each meta array is converted with toJson. The capacity is the collection size, or 10
            // when the iterable is not a Collection; a null list passes null for sorted_metaarray.
            list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(metaArrays, 10));
            for (MessageMetaArray metaArray : metaArrays) {
                list.add(metaArray.toJson());
            }
        }
        b_2.e(body, "sorted_metaarray", list);
        b_2.e(body, "apple_critical_alert_options", this.appleCriticalAlertOptions);
        if (this.replyToChannel) {
            b_2.e(body, "reply_to_channel", Boolean.TRUE);
        }
        if (this.pinMessage) {
            b_2.e(body, "pin_message", Boolean.TRUE);
        }
        return b_2.I(body);
    }
}
