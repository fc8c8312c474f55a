/*
 * Describes a GET for one group channel. The constructor fills the encoded channel url into the
 * GROUPCHANNELS_CHANNELURL endpoint format, and getParams asks for members plus read and delivery
 * receipts. Logging is the inverse of the constructor's isLogBlocked flag, and no current user is
 * required. Other settings use the GetRequest defaults.
 */
package groupchannel.command;

import app.socket.RequestProfile;

import channel.member.CurrentUser;

import com.sendbird.android.internal.network.commands.GetRequest;

import app.di2.SupportUtils;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import app.util.UrlEncoder;

import app.api.ApiEndpoint;

public final class GetChannelRequest implements GetRequest {
    @Override
    public final Map<String, String> getParams() {
        // A new LinkedHashMap on every call keeps the three flags in insertion order, and a
        // caller's changes to it do not reach later calls.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("member", "true");
        params.put("show_read_receipt", "true");
        params.put("show_delivery_receipt", "true");
        return params;
    }

    @Override
    public final Map<String, Collection<String>> getParamsWithListValue() {
        return GetRequest.DefaultImpls.getParamsWithListValue(this);
    }

    @Override
    public final boolean getLogEnabled() {
        return this.logEnabled;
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

    /**
     * Overrides the default so this request can be sent without a current user.
     */
    @Override
    public final boolean isCurrentUserRequired() {
        return false;
    }

    public GetChannelRequest(String channelUrl, boolean isLogBlocked) {
        super();
        // isLogBlocked also selects which url variant the endpoint returns.
        String urlFormat = ApiEndpoint.GROUPCHANNELS_CHANNELURL.url(isLogBlocked);
        // The channel url is encoded before it is substituted as the single format argument.
        this.url = SupportUtils.formatMessage(new Object[]{UrlEncoder.encode(channelUrl)}, 1, urlFormat, "format(this, *args)");
        // true ^ isLogBlocked is the negation, so a blocked request (true) has logging off
        // (false).
        this.logEnabled = true ^ isLogBlocked;
    }

    public final String url;
    public final boolean logEnabled;
}
