/*
 * A persistence strategy for web-log events. The constructor builds a StorageBackedFeature named
 * web-logs through a static helper. It then hands the superclass that storage, the executor, a
 * Gson log-event serialiser, the default payload decoration, the SDK logger and a batch file
 * handler. When an Encryption is supplied, the handler is wrapped in an
 * EncryptedFileOrchestratorDecorator so that file access goes through it.
 */
package app.weblogs;

import android.content.Context;

import com.datadog.android.core.internal.persistence.file.batch.BatchFileHandler;
import com.google.gson.k_2;

import kotlin.jvm.internal.Intrinsics;

import consent.TrackingConsentProvider;

import encryption.EncryptedFileOrchestratorDecorator;

import java.util.concurrent.ExecutorService;

import log.InternalLogger;

import logging.SdkLoggers;

import orchestrator.StorageBackedFeature;

import persistence.PayloadDecoration;

import security.Encryption;

import serialization.GsonLogEventSerialiser;

import strategy.BatchFilePersistenceStrategy;

public final class WebLogsFeature extends BatchFilePersistenceStrategy<k_2> {
    public WebLogsFeature(TrackingConsentProvider consentProvider, Context appContext, ExecutorService executorService,
            InternalLogger internalLogger, Encryption sdkEncryption) {
        super(createFeatureStorage(consentProvider, appContext, executorService, internalLogger), executorService,
                new GsonLogEventSerialiser(), PayloadDecoration.DEFAULT, SdkLoggers.sdkLogger,
                sdkEncryption == null ? new BatchFileHandler(internalLogger)
                        : new EncryptedFileOrchestratorDecorator(sdkEncryption, new BatchFileHandler(internalLogger)));
    }

    // Runs the parameter checks before the superclass receives the storage
    private static StorageBackedFeature createFeatureStorage(TrackingConsentProvider consentProvider,
            Context appContext, ExecutorService executorService, InternalLogger internalLogger) {
        Intrinsics.checkNotNullParameter(consentProvider, "consentProvider");
        Intrinsics.checkNotNullParameter(internalLogger, "internalLogger");
        return new StorageBackedFeature(consentProvider, appContext, "web-logs", executorService, internalLogger);
    }
}
