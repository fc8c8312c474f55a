/*
 * Builds the multipart POST body for creating a group channel with an uploaded cover image. a()
 * handles ids the same way as the JSON variant: mapped member ids plus the id of the ChatCore
 * current user, and optional operator ids. It then turns every value into a string in a HashMap,
 * putting each optional key only when its value is non-null. It passes the map, with coverFile, to
 * MultipartBuilder. The url comes from the GROUPCHANNELS endpoint at construction. Other settings
 * use the PostRequest defaults, except getCurrentUser, which returns the constructor's user.
 */
package groupchannel.command;

import app.common.config.MappingUtils;

import channel.member.CurrentUser;

import com.sendbird.android.internal.network.commands.PostRequest;

import app.concurrent.MultipartBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import app.util.ParamUtils;

import app.notification.ChatCore;

import app.socket.RequestProfile;

import app.api.ApiEndpoint;

import app.filter2.ChannelCreateParams;

public final class CreateChannelWithCoverRequest implements PostRequest {
    @Override
    public final RequestBody a() {
        // A HashMap keeps no insertion order for the keys put below.
        Map paramsMap = new HashMap();
        // Each CurrentUser in params.userIds becomes its id through the mapper; a null result
        // falls back to an empty mutable list so the current user's id can still be appended.
        List mappedUserIds = MappingUtils.mapItems(this.params.userIds, EmptyList.INSTANCE, CreateChannelUserIdMapper.INSTANCE);
        List userIds = mappedUserIds != null ? CollectionsKt.toMutableList(mappedUserIds) : null;
        if (userIds == null) userIds = new ArrayList();
        // the current user's id is sent along with the given user ids
        CurrentUser currentUser = ChatCore.getCurrentUser();
        String userId;
        // The appended id comes from ChatCore, not from the currentUser field; a missing user or a
        // null id adds nothing.
        if (currentUser != null && (userId = currentUser.getUserId()) != null) {
            userIds.add(userId);
        }

        List fUserIds = CollectionsKt.toList(userIds);
        List operatorIds = MappingUtils.mapItems(this.params.operatorIds, null, CreateChannelOperatorIdMapper.INSTANCE);
        List forOperatorIds = operatorIds != null ? CollectionsKt.toList(operatorIds) : null;
        // ParamUtils.toIdsValue gives the string form of the ids; when it returns null, the ids
        // are joined on the next line instead.
        String userIdsValue = ParamUtils.toIdsValue(fUserIds);
        // falls back to a plain comma-separated list
        paramsMap.put("user_ids", userIdsValue == null ? CollectionsKt.joinToString(fUserIds, ",", "", "", -1, "...", null) : userIdsValue);
        String operatorValue;
        // With no operator ids, toIdsValue is not called; a null from either path leaves
        // operator_ids out of the map.
        if (forOperatorIds != null) {
            operatorValue = ParamUtils.toIdsValue(forOperatorIds);
        } else {
            operatorValue = null;
        }

        if (operatorValue != null) {
            paramsMap.put("operator_ids", operatorValue);
        }

        String isSuper;
        // Each flag from here to is_discoverable follows one pattern: when set, its string form
        // goes in (a Boolean true becomes "true"), and when null the key is left out.
        if (this.params.isSuper != null) {
            isSuper = String.valueOf(this.params.isSuper);
        } else {
            isSuper = null;
        }

        if (isSuper != null) {
            paramsMap.put("is_super", isSuper);
        }

        String isBroadcast;
        if (this.params.isBroadcast != null) {
            isBroadcast = String.valueOf(this.params.isBroadcast);
        } else {
            isBroadcast = null;
        }

        if (isBroadcast != null) {
            paramsMap.put("is_broadcast", isBroadcast);
        }

        String isExclusive;
        if (this.params.isExclusive != null) {
            isExclusive = String.valueOf(this.params.isExclusive);
        } else {
            isExclusive = null;
        }

        if (isExclusive != null) {
            paramsMap.put("is_exclusive", isExclusive);
        }

        String isPublic;
        if (this.params.isPublic != null) {
            isPublic = String.valueOf(this.params.isPublic);
        } else {
            isPublic = null;
        }

        if (isPublic != null) {
            paramsMap.put("is_public", isPublic);
        }

        String isEphemeral;
        if (this.params.isEphemeral != null) {
            isEphemeral = String.valueOf(this.params.isEphemeral);
        } else {
            isEphemeral = null;
        }

        if (isEphemeral != null) {
            paramsMap.put("is_ephemeral", isEphemeral);
        }

        String isDistinct;
        if (this.params.isDistinct != null) {
            isDistinct = String.valueOf(this.params.isDistinct);
        } else {
            isDistinct = null;
        }

        if (isDistinct != null) {
            paramsMap.put("is_distinct", isDistinct);
        }

        String isDiscoverable;
        if (this.params.isDiscoverable != null) {
            isDiscoverable = String.valueOf(this.params.isDiscoverable);
        } else {
            isDiscoverable = null;
        }

        if (isDiscoverable != null) {
            paramsMap.put("is_discoverable", isDiscoverable);
        }

        // The text fields below are put unchanged when non-null and skipped otherwise; an empty
        // string is still put.
        String channelUrl = this.params.channelUrl;
        if (channelUrl != null) {
            paramsMap.put("channel_url", channelUrl);
        }

        String name = this.params.name;
        if (name != null) {
            paramsMap.put("name", name);
        }

        String data = this.params.data;
        if (data != null) {
            paramsMap.put("data", data);
        }

        String customType = this.params.customType;
        if (customType != null) {
            paramsMap.put("custom_type", customType);
        }

        String accessCode = this.params.accessCode;
        if (accessCode != null) {
            paramsMap.put("access_code", accessCode);
        }

        // strict and message_survival_seconds are stringified like the flags, so a survival value
        // of 3600 becomes "3600".
        String strict = this.params.strict != null ? String.valueOf(this.params.strict) : null;
        if (strict != null) {
            paramsMap.put("strict", strict);
        }

        String messageSurvivalSeconds = this.params.messageSurvivalSeconds != null ? String.valueOf(this.params.messageSurvivalSeconds) : null;
        if (messageSurvivalSeconds != null) {
            paramsMap.put("message_survival_seconds", messageSurvivalSeconds);
        }

        // The cover file goes under the part name "cover_file" along with the collected params, so
        // this variant sends no cover_url key.
        return MultipartBuilder.build(this.coverFile, paramsMap, "cover_file", EmptyList.INSTANCE, null, null);
    }

    @Override
    public final boolean getLogEnabled() {
        return PostRequest.DefaultImpls.getLogEnabled(this);
    }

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

    @Override
    public final CurrentUser getCurrentUser() {
        // Returns the constructor's user, not the ChatCore user whose id a() appends.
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

    public CreateChannelWithCoverRequest(ChannelCreateParams params, File coverFile, CurrentUser currentUser) {
        super();
        this.params = params;
        this.coverFile = coverFile;
        this.currentUser = currentUser;
        // The url is resolved once from the GROUPCHANNELS endpoint and later returned by d().
        this.url = ApiEndpoint.GROUPCHANNELS.publicUrl();
    }

    public final ChannelCreateParams params;
    public final File coverFile;
    public final CurrentUser currentUser;
    public final String url;
}
