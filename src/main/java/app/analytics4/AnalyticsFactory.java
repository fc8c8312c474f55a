/*
 * Builds the two objects the SDK core asks a feature factory for: a persistence strategy for
 * tracking data and an HTTP uploader aimed at the configured endpoint. Both methods read shared
 * static state from SdkCore at call time: its singleton, sink, event handler, client token,
 * source, SDK version and device info.
 */
package app.analytics4;

import android.content.Context;

import core.FeatureFactory;
import core.SdkCore;

import java.io.File;

import mappers.EventMappers;

import network.OkHttpUploader;

import persistence.PersistenceStrategy;

import sdkconfig.SdkConfig;

import storage.StorageDirectories;

import upload.DataUploader;

import writer.DataWriter;

public final class AnalyticsFactory extends FeatureFactory {
    /**
     * Shared singleton; the factory keeps no state of its own.
     */
    public static final AnalyticsFactory instance = new AnalyticsFactory();

    @Override
    public final PersistenceStrategy createTracker(Context context, SdkConfig.FeatureConfig iconfig) {
        // Expects a Tracking config; any other FeatureConfig subtype fails this cast with
        // ClassCastException.
        SdkConfig.FeatureConfig.Tracking config = (SdkConfig.FeatureConfig.Tracking)iconfig;
        SdkCore analytics = SdkCore.instance;
        DataWriter sink = SdkCore.sink;
        // The strategy keeps its last view event in a file named last_view_event inside this
        // context's tracking storage directory.
        return new TrackingPersistenceStrategy(
                sink,
                context,
                analytics.executorService(),
                EventMappers.defaultMapper,
                SdkCore.eventHandler,
                new File(StorageDirectories.tracking.getDirectory(context), "last_view_event")
        );
    }

    @Override
    public final DataUploader createUploader(SdkConfig.FeatureConfig iConfig) {
        // Only endpointUrl comes from the Tracking config; the other uploader inputs come from
        // SdkCore.
        SdkConfig.FeatureConfig.Tracking config = (SdkConfig.FeatureConfig.Tracking)iConfig;
        SdkCore analytics = SdkCore.instance;
        return new OkHttpUploader(config.endpointUrl, SdkCore.clientToken, SdkCore.source, SdkCore.sdkVersion,
                analytics.okHttpClient(), analytics.systemInfo(), SdkCore.deviceInfo);
    }
}
