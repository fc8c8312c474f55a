/*
 * Describes a GET for the poll changelog of an open or group channel, with the page size fixed at
 * 100. The constructor picks the endpoint by channel kind and encodes the channel URL into it; d()
 * returns it. getParams() turns the LoopBound cursor into either a token or a change_ts query
 * parameter and always adds the limit. The request does not require a current user.
 */
package app.request;

import app.api.ApiEndpoint;
import app.di2.SupportUtils;
import app.socket.RequestProfile;
import kotlin.jvm.internal.Intrinsics;
import app.util.LoopBound;
import collection.MapUtils;
import app.util.UrlEncoder;

import channel.member.CurrentUser;

import com.sendbird.android.internal.network.commands.GetRequest;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class PollChangelogRequest implements GetRequest {
    public final int limit;

    public final String url;

    public final LoopBound<String, Long> token;

    public PollChangelogRequest(boolean isOpenChannel, String channelUrl, LoopBound<String, Long> token) {
        Intrinsics.checkNotNull(channelUrl, "channelUrl");
        this.token = token;
        // The page size cannot be changed by callers, so every query sends limit=100.
        this.limit = 100;
        String url;
        if (isOpenChannel) {
            String endpoint = ApiEndpoint.OPENCHANNELS_POLLS_CHANGELOG.publicUrl();
            url = SupportUtils.format(new Object[]{UrlEncoder.encode(channelUrl)}, 1, endpoint, "format(this, *args)");
        } else {
            String endpoint = ApiEndpoint.GROUPCHANNELS_POLLS_CHANGELOG.publicUrl();
            url = SupportUtils.format(new Object[]{UrlEncoder.encode(channelUrl)}, 1, endpoint, "format(this, *args)");
        }
        this.url = url;
    }

    @Override
    public final Map<String, String> getParams() {
        // A new HashMap is built per call, so parameter order is not kept.
        Map<String, String> map = new HashMap<>();
        LoopBound<String, Long> token = this.token;
        // The changelog is queried either by a token or by a change timestamp
        if (token instanceof LoopBound.Success) {
            // A Success cursor holds the String token, which is added under the token key.
            MapUtils.put(map, "token", (String) ((LoopBound.Success) token).value);
        } else if (token instanceof LoopBound.ChangelogTimestamp) {
            // A ChangelogTimestamp holds a Long sent in decimal form, so 12345 becomes
            // change_ts=12345. Any other LoopBound value, or null, adds neither key and only the
            // limit is sent.
            map.put("change_ts", String.valueOf(((Number) ((LoopBound.ChangelogTimestamp) token).value).longValue()));
        }
        map.put("limit", String.valueOf(this.limit));
        return map;
    }

    @Override
    public final Map<String, Collection<String>> getParamsWithListValue() {
        return GetRequest.DefaultImpls.getParamsWithListValue(this);
    }

    @Override
    public final boolean getLogEnabled() {
        return GetRequest.DefaultImpls.getLogEnabled(this);
    }

    @Override
    public final String d() {
        return this.url;
    }

    @Override
    public final Map<String, String> getCustomHeader() {
        return GetRequest.DefaultImpls.getCustomHeader(this);
    }

    @Override
    public final RequestProfile getOkHttpType() {
        return GetRequest.DefaultImpls.getOkHttpType(this);
    }

    @Override
    public final CurrentUser getCurrentUser() {
        return GetRequest.DefaultImpls.getCurrentUser(this);
    }

    @Override
    public final boolean isSessionKeyRequired() {
        return GetRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    @Override
    public final boolean getAutoRefreshSession() {
        return GetRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    @Override
    public final boolean isCurrentUserRequired() {
        return false;
    }
}
