/*
 * Stand-in for the monitoring SDK's (Datadog, not served) HTTP uploader base under the name its spans
 * writer (trace.exporter.SpansTrackWriter) extends: it keeps the intake URL, the client token, the
 * source and SDK version, the HTTP call factory, the body's content type, the logger and the data
 * policy it is built with. The writer only constructs it, so nothing else is here.
 */
package app.offline;

import app.policy.DataPolicy;

import logging.InternalLogger;

import okhttp3.Call;

public class TrackWriter {
    public final String url;
    public final String clientToken;
    public final String source;
    public final String sdkVersion;
    public final Call.Factory callFactory;
    public final String contentType;
    public final InternalLogger logger;
    public final DataPolicy policy;

    public TrackWriter(String url, String clientToken, String source, String sdkVersion, Call.Factory callFactory,
                       String contentType, InternalLogger logger, DataPolicy policy) {
        this.url = url;
        this.clientToken = clientToken;
        this.source = source;
        this.sdkVersion = sdkVersion;
        this.callFactory = callFactory;
        this.contentType = contentType;
        this.logger = logger;
        this.policy = policy;
    }
}
