/*
 * Describes the PUT that makes a user leave a group channel. The constructor puts the encoded
 * channel url into the GROUPCHANNELS_CHANNELURL_LEAVE endpoint. a() builds a JSON body with the
 * constructor user's id and, only when asked, a flag to drop operator status. getCurrentUser
 * returns that same user, and other settings use the PutRequest defaults.
 */
package groupchannel.command;

import app.socket.RequestProfile;

import channel.member.CurrentUser;

import com.sendbird.android.internal.network.commands.PutRequest;

import com.google.gson.JsonObject;

import app.di2.SupportUtils;

import java.util.Map;

import okhttp3.RequestBody;

import app.util.UrlEncoder;

import com.google.gson.internal.b_2;

import app.api.ApiEndpoint;

public final class LeaveChannelRequest implements PutRequest {
    @Override
    public final RequestBody a() {
        JsonObject body = new JsonObject();
        // With a null currentUser or a null id, addProperty stores JSON null, so user_id is still
        // present in the body.
        body.addProperty("user_id", this.currentUser != null ? this.currentUser.getUserId() : null);
        // When removeOperatorStatus is false, this key is omitted rather than sent as false.
        if (this.removeOperatorStatus) {
            b_2.e(body, "should_remove_operator_status", Boolean.valueOf(true));
        }

        return b_2.I(body);
    }

    @Override
    public final boolean getLogEnabled() {
        return PutRequest.DefaultImpls.getLogEnabled(this);
    }

    @Override
    public final String d() {
        return this.url;
    }

    @Override
    public final Map<String, String> getCustomHeader() {
        return PutRequest.DefaultImpls.getCustomHeader(this);
    }

    @Override
    public final RequestProfile getOkHttpType() {
        return PutRequest.DefaultImpls.getOkHttpType(this);
    }

    @Override
    public final CurrentUser getCurrentUser() {
        // The same user supplies the user_id written by a().
        return this.currentUser;
    }

    @Override
    public final boolean isSessionKeyRequired() {
        return PutRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    @Override
    public final boolean getAutoRefreshSession() {
        return PutRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    @Override
    public final boolean isCurrentUserRequired() {
        return PutRequest.DefaultImpls.isCurrentUserRequired(this);
    }

    public LeaveChannelRequest(String channelUrl, boolean removeOperatorStatus, CurrentUser currentUser) {
        super();
        this.removeOperatorStatus = removeOperatorStatus;
        this.currentUser = currentUser;
        String urlFormat = ApiEndpoint.GROUPCHANNELS_CHANNELURL_LEAVE.publicUrl();
        // The channel url is encoded before it becomes the single argument of the leave endpoint
        // format.
        this.url = SupportUtils.formatMessage(new Object[]{UrlEncoder.encode(channelUrl)}, 1, urlFormat, "format(this, *args)");
    }

    public final boolean removeOperatorStatus;
    public final CurrentUser currentUser;
    public final String url;
}
