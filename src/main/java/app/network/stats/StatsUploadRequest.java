/*
 * Describes a POST request that uploads a device id and a batch of JSON log entries to the
 * statistics endpoint: a builds the body, d gives the URL, and the remaining settings mostly come
 * from the PostRequest defaults.
 */
package app.network.stats;

import app.socket.RequestProfile;

import channel.member.CurrentUser;

import com.google.gson.internal.b_2;
import com.sendbird.android.internal.network.commands.PostRequest;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Map;

import okhttp3.RequestBody;

public final class StatsUploadRequest implements PostRequest {

    public final String deviceId;

    public final Collection<JsonObject> logEntries;


    /**
     * deviceId must be non-null or the check throws; logEntries is stored as given, with no null
     * check or copy, so changes made to that collection before a runs show up in the body.
     */
    public StatsUploadRequest(final String deviceId, final Collection<JsonObject> logEntries) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        this.deviceId = deviceId;
        this.logEntries = logEntries;
    }

    @Override
    public final boolean isSessionKeyRequired() {
        return PostRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    @Override
    public final RequestBody a() {
        // Builds the body anew on each call, with the keys device_id and log_entries.
        final JsonObject jo = new JsonObject();
        jo.addProperty("device_id", deviceId);
        jo.add("log_entries", b_2.G(logEntries));
        return b_2.I(jo);
    }

    @Override
    public final boolean isCurrentUserRequired() {
        // Fixed to false here, whereas the other settings are taken from the PostRequest defaults.
        return false;
    }

    @Override
    public final String d() {
        // Built from the SDK_STATISTICS endpoint with the flag true; the URL is worked out again
        // on each call.
        return app.api.ApiEndpoint.SDK_STATISTICS.url(true);
    }

    @Override
    public final boolean getAutoRefreshSession() {
        return PostRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    @Override
    public final boolean getLogEnabled() {
        return PostRequest.DefaultImpls.getLogEnabled(this);
    }

    @Override
    public final RequestProfile getOkHttpType() {
        return PostRequest.DefaultImpls.getOkHttpType(this);
    }

    @Override
    public final Map<String, String> getCustomHeader() {
        return PostRequest.DefaultImpls.getCustomHeader(this);
    }

    @Override
    public final CurrentUser getCurrentUser() {
        return PostRequest.DefaultImpls.getCurrentUser(this);
    }
}
