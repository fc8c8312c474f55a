/*
 * Describes a multipart upload of a local file, with optional thumbnail sizes, to the storage
 * endpoint, tagged with the channel it belongs to. The endpoint and the LONG request profile are
 * set in the constructor and returned by d() and getOkHttpType(). a() assembles the body by
 * handing the file, a channel_url form entry, the thumbnail sizes, the request id and the progress
 * listener to MultipartBuilder. No current user is required.
 */
package app.request;

import channel.member.CurrentUser;

import com.sendbird.android.internal.network.commands.FileRequest;
import com.sendbird.android.message.ThumbnailSize;

import app.concurrent.MultipartBuilder;

import kotlin.jvm.internal.Intrinsics;

import app.socket.RequestProfile;

import app.api.ApiEndpoint;
import events.EventListener;

import okhttp3.RequestBody;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FileUploadRequest implements FileRequest {

    public final String channelUrl;

    public final File file;

    public final RequestProfile handler;

    public final EventListener progressListener;

    public final String requestId;

    public final List<ThumbnailSize> thumbnailSizes;

    public final String url;

    public FileUploadRequest(String requestId, File file, List<ThumbnailSize> thumbnailSizes, String channelUrl, EventListener progressListener) {
        Intrinsics.checkNotNull(requestId, "requestId");
        Intrinsics.checkNotNull(channelUrl, "channelUrl");
        this.requestId = requestId;
        this.file = file;
        this.thumbnailSizes = thumbnailSizes;
        this.channelUrl = channelUrl;
        this.progressListener = progressListener;
        // The storage endpoint does not depend on the channel; the channel is carried in the body
        // instead.
        this.url = ApiEndpoint.STORAGE_FILE.publicUrl();
        // Uploads get the LONG profile, while the other requests here take theirs from the
        // interface defaults.
        this.handler = RequestProfile.LONG;
    }

    @Override
    public final boolean getLogEnabled() {
        return FileRequest.DefaultImpls.getLogEnabled(this);
    }

    @Override
    public final Map<String, String> getCustomHeader() {
        return FileRequest.DefaultImpls.getCustomHeader(this);
    }

    @Override
    public final CurrentUser getCurrentUser() {
        return FileRequest.DefaultImpls.getCurrentUser(this);
    }

    @Override
    public final RequestProfile getOkHttpType() {
        return this.handler;
    }

    @Override
    public final String d() {
        return this.url;
    }

    @Override
    public final String getRequestId() {
        return this.requestId;
    }

    @Override
    public final boolean isSessionKeyRequired() {
        return FileRequest.DefaultImpls.isSessionKeyRequired(this);
    }

    @Override
    public final boolean getAutoRefreshSession() {
        return FileRequest.DefaultImpls.getAutoRefreshSession(this);
    }

    @Override
    public final boolean isCurrentUserRequired() {
        return false;
    }

    @Override
    public final RequestBody a() {
        Map map = new LinkedHashMap<>();
        map.put("channel_url", this.channelUrl);
        // The channel URL is the only extra form entry; the request id is read through
        // getRequestId(), so the body uses the same id this request reports.
        return MultipartBuilder.build(this.file, map, "file", this.thumbnailSizes, getRequestId(), this.progressListener);
    }
}
