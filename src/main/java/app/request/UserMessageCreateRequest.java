/*
 * Describes a POST that creates a plain text message in an open or group channel from a
 * UserMessageCreateParams object. Unlike the file message request, the constructor does the work:
 * it formats the channel-specific endpoint returned by d() and builds the JSON body from params
 * and the current user, which a() then only serialises. Optional keys follow the same rules as the
 * file message: flags only when true, mentioned user ids only for USERS, push_option only for
 * SUPPRESS.
 */
package app.request;

import channel.member.CurrentUser;

import com.google.gson.internal.b_2;
import com.sendbird.android.internal.network.commands.PostRequest;
import com.sendbird.android.params.UserMessageCreateParams;

import com.google.gson.JsonObject;

import app.api.ApiEndpoint;

import app.di2.SupportUtils;

import kotlin.jvm.internal.Intrinsics;

import app.channel.MessageType;

import app.message.model.MessageFilterType;
import app.message.model.MessageMetaArray;
import app.message.model.MessagePushMode;

import kotlin.collections.CollectionsKt;

import app.socket.RequestProfile;

import app.util.UrlEncoder;

import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.Map;

public final class UserMessageCreateRequest implements PostRequest {

    public final CurrentUser currentUser;

    public final JsonObject body;

    public final UserMessageCreateParams params;

    public final String url;

    public UserMessageCreateRequest(boolean isOpenChannel, String channelUrl, String requestId, UserMessageCreateParams params, CurrentUser currentUser) {
        Intrinsics.checkNotNull(channelUrl, "channelUrl");
        Intrinsics.checkNotNull(requestId, "requestId");
        // params is read throughout the constructor, so it must not be null; currentUser may be
        // null, in which case null is passed as the user id value.
        this.params = params;
        this.currentUser = currentUser;
        String endpoint = isOpenChannel ? ApiEndpoint.OPENCHANNELS_CHANNELURL_MESSAGES.publicUrl()
                : ApiEndpoint.GROUPCHANNELS_CHANNELURL_MESSAGES.publicUrl();
        this.url = SupportUtils.format(new Object[]{UrlEncoder.encode(channelUrl)}, 1, endpoint, "format(this, *args)");
        // The request body is built once, when the request is created
        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty("message_type", MessageType.USER.getValue());
        b_2.e(jsonBody, "user_id", currentUser == null ? null : currentUser.getUserId());
        b_2.f(jsonBody, requestId);
        // Zero or below means there is no parent: 0 leaves the key out, 7 sends parent_message_id
        // 7.
        Long parentMessageIdValue = params.getParentMessageId();
        if (params.getParentMessageId() > 0L) {
            b_2.e(jsonBody, "parent_message_id", parentMessageIdValue);
        }
        jsonBody.addProperty("message", params.getMessage());
        b_2.e(jsonBody, "data", params.getData());
        b_2.e(jsonBody, "custom_type", params.getCustomType());
        // The mention type is dereferenced without a null check, so params must supply one.
        b_2.e(jsonBody, "mention_type", params.getMentionType().getValue());
        b_2.e(jsonBody, "mentioned_message_template", params.getMentionedMessageTemplate());
        if (params.getMentionType() == MessageFilterType.USERS) {
            b_2.g(jsonBody, "mentioned_user_ids", params.getMentionedUserIds());
        }
        if (params.getPushNotificationDeliveryOption() == MessagePushMode.SUPPRESS) {
            b_2.e(jsonBody, "push_option", "suppress");
        }
        Iterable<MessageMetaArray> metaArrays = params.getMetaArrays();
        ArrayList list = null;
        if (metaArrays != null) {
            // Meta arrays are converted as in the file message request, with capacity 10 when the
            // iterable is not a Collection; a null list gives null for sorted_metaarray.
            list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(metaArrays, 10));
            for (MessageMetaArray metaArray : metaArrays) {
                list.add(metaArray.toJson());
            }
        }
        b_2.e(jsonBody, "sorted_metaarray", list);
        // Target languages, the poll id and the mentioned message template are passed as params
        // gives them, with no filtering in this class.
        b_2.e(jsonBody, "target_langs", params.getTranslationTargetLanguages());
        b_2.e(jsonBody, "apple_critical_alert_options", params.getAppleCriticalAlertOptions());
        if (params.getReplyToChannel()) {
            b_2.e(jsonBody, "reply_to_channel", Boolean.TRUE);
        }
        b_2.e(jsonBody, "poll_id", params.getPollId());
        if (params.isPinnedMessage()) {
            b_2.e(jsonBody, "pin_message", Boolean.TRUE);
        }
        this.body = jsonBody;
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
        return this.url;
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
        // Every call serialises the same JsonObject built in the constructor. Changes to params
        // after construction are not reflected.
        return b_2.I(this.body);
    }
}
