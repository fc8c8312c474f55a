/*
 * A singleton feature provider that connects web-log storage and upload to the shared state held
 * in CoreFeature. createFeature builds a WebLogsFeature from CoreFeature's consent provider,
 * executor and optional encryption, plus the SDK logger. createUploader builds a
 * PlainTextEndpointUploader for the configured web-logs endpoint. Both methods read CoreFeature's
 * static fields at call time, so CoreFeature must already be set up when either is called for them
 * to see the configured values.
 */
package app.weblogs;

import android.content.Context;

import apikey.ApiKeyProvider;

import config.Core;

import consent.TrackingConsentProvider;

import core.BaseFeatureProvider;
import core.CoreFeature;

import java.util.concurrent.ExecutorService;

import log.InternalLogger;

import logging.SdkLoggers;

import okhttp3.OkHttpClient;

import persistence.BaseFeature;

import security.Encryption;

import upload.Uploader;

import uploader.PlainTextEndpointUploader;

public final class WebLogsFeatureProvider extends BaseFeatureProvider {
    public static final WebLogsFeatureProvider INSTANCE = new WebLogsFeatureProvider();

    @Override
    public final BaseFeature createFeature(Context appContext, Core.DataCenterValues configuration) {
        CoreFeature coreFeature = CoreFeature.INSTANCE;
        TrackingConsentProvider trackingConsentProvider = CoreFeature.trackingConsentProvider;
        ExecutorService executorService = coreFeature.getExecutorService();
        InternalLogger sdkLogger = SdkLoggers.sdkLogger;
        // A null encryption here makes WebLogsFeature use the plain batch file handler.
        Encryption encryption = CoreFeature.encryption;
        return new WebLogsFeature(trackingConsentProvider, appContext, executorService, sdkLogger, encryption);
    }

    @Override
    public final Uploader createUploader(Core.DataCenterValues configuration) {
        // The configuration must be the WebLogs variant, and any other DataCenterValues subtype
        // throws ClassCastException here.
        String webLogsEndpointUrl = ((Core.DataCenterValues.WebLogs) configuration).webLogsEndpointUrl;
        CoreFeature coreFeature = CoreFeature.INSTANCE;
        String envName = CoreFeature.envName;
        String serviceName = CoreFeature.serviceName;
        String versionName = CoreFeature.versionName;
        OkHttpClient okHttpClient = coreFeature.getOkHttpClient();
        ApiKeyProvider datadogAPIKeyProvider = coreFeature.getDatadogAPIKeyProvider();
        InternalLogger sdkLogger = SdkLoggers.sdkLogger;
        return new PlainTextEndpointUploader(webLogsEndpointUrl, envName, serviceName, versionName, okHttpClient,
                datadogAPIKeyProvider, sdkLogger);
    }
}
