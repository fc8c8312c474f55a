/*
 * Builds the JSON POST body for creating a group channel at the GROUPCHANNELS endpoint. a() turns
 * the user and operator lists in params into id lists through two mapper singletons. It adds the
 * id of the ChatCore current user to the member ids, then writes each setting under its snake_case
 * key and returns the finished body. The url is fixed at construction and returned by d(), while
 * getCurrentUser returns the user passed to the constructor. The remaining request settings come
 * from the PostRequest defaults.
 */
package groupchannel.command;

import app.common.config.MappingUtils;

import channel.member.CurrentUser;

import com.sendbird.android.internal.network.commands.PostRequest;

import app.socket.RequestProfile;

import app.notification.ChatCore;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import com.google.gson.JsonObject;

import com.google.gson.internal.b_2;

import app.api.ApiEndpoint;

import app.filter2.ChannelCreateParams;

import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CreateChannelRequest implements PostRequest {
    @Override
    public final RequestBody a() {
        JsonObject body = new JsonObject();
        // The mapper turns each CurrentUser in params.userIds into its id string; a null result is
        // handled on the next two lines.
        List mappedUserIds = MappingUtils.mapItems(this.params.userIds, EmptyList.INSTANCE, CreateChannelRequestUserIdMapper.INSTANCE);
        List userIds = mappedUserIds != null ? CollectionsKt.toMutableList(mappedUserIds) : null;
        // Falling back to an empty mutable list keeps the append below possible when nothing was
        // mapped.
        if (userIds == null) userIds = new ArrayList();
        // the current user's id is sent along with the given user ids
        CurrentUser currentUser = ChatCore.getCurrentUser();
        String userId;
        // The appended id comes from ChatCore, not from the currentUser field, and a missing user
        // or null id adds nothing. Example: mapped ids [a, b] and current id me give user_ids [a,
        // b, me].
        if (currentUser != null && (userId = currentUser.getUserId()) != null) {
            userIds.add(userId);
        }

        List fUserIds = CollectionsKt.toList(userIds);
        // Unlike user ids, operator ids get a null default, so a null result leaves forOperatorIds
        // null instead of an empty list.
        List operatorIds = MappingUtils.mapItems(this.params.operatorIds, null, CreateChannelRequestOperatorIdMapper.INSTANCE);
        List forOperatorIds = operatorIds != null ? CollectionsKt.toList(operatorIds) : null;
        // user_ids goes in through JsonObject.add, which stores JSON null for a null element, so
        // this key is always in the body whatever b_2.G returns.
        body.add("user_ids", b_2.G(fUserIds));
        b_2.e(body, "operator_ids", forOperatorIds);
        b_2.e(body, "is_super", this.params.isSuper);
        b_2.e(body, "is_broadcast", this.params.isBroadcast);
        b_2.e(body, "is_exclusive", this.params.isExclusive);
        b_2.e(body, "is_public", this.params.isPublic);
        b_2.e(body, "is_ephemeral", this.params.isEphemeral);
        b_2.e(body, "is_distinct", this.params.isDistinct);
        b_2.e(body, "is_discoverable", this.params.isDiscoverable);
        b_2.e(body, "channel_url", this.params.channelUrl);
        b_2.e(body, "name", this.params.name);
        // cover_url is the only value taken from a constructor argument rather than from params.
        b_2.e(body, "cover_url", this.coverUrl);
        b_2.e(body, "data", this.params.data);
        b_2.e(body, "custom_type", this.params.customType);
        b_2.e(body, "access_code", this.params.accessCode);
        b_2.e(body, "strict", this.params.strict);
        b_2.e(body, "message_survival_seconds", this.params.messageSurvivalSeconds);
        return b_2.I(body);
    }

    @Override
    public final boolean getLogEnabled() {
        return PostRequest.DefaultImpls.getLogEnabled(this);
    }

    /**
     * Returns the endpoint url resolved once in the constructor.
     */
    @Override
    public final String d() {
        return this.url;
    }

    @Override
    public final Map<String, String> getCustomHeader() {
        return PostRequest.DefaultImpls.getCustomHeader(this);
    }

    @Override
    public final RequestProfile getOkHttpType() {
        return PostRequest.DefaultImpls.getOkHttpType(this);
    }

    /**
     * Returns the constructor's user, which need not be the ChatCore user whose id a() appends.
     */
    @Override
    public final CurrentUser getCurrentUser() {
        return this.currentUser;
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

    public CreateChannelRequest(ChannelCreateParams params, String coverUrl, CurrentUser currentUser) {
        this.params = params;
        this.coverUrl = coverUrl;
        this.currentUser = currentUser;
        // The endpoint url is resolved once here; params is read only later, each time a() runs.
        this.url = ApiEndpoint.GROUPCHANNELS.publicUrl();
    }

    public final ChannelCreateParams params;
    public final String coverUrl;
    public final CurrentUser currentUser;
    public final String url;
}
