/*
 * Configures batch persistence for log events by assembling its collaborators in one constructor
 * call. A file orchestrator built from the consent provider and scoped to the "logs" feature, a
 * mapper-then-serializer pipeline, the default file persistence config and a batch file handler
 * are all handed to the base strategy. The handler is wrapped with encryption only when a
 * DataEncryption is supplied.
 */
package logs.feature;

import android.content.Context;

import com.datadog.android.core.internal.persistence.file.batch.BatchFileHandler;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ExecutorService;

import config.FilePersistenceConfig;

import encryption.EncryptedBatchFileHandler;

import file.FeatureFileOrchestrator;

import logger.InternalLogger;

import mapper.EventMapper;

import mapper.MapperSerializer;

import model.LogEvent;

import persistence.BatchPersistenceStrategy;

import privacy.ConsentProvider;

import runtime.SdkRuntime;

import security.DataEncryption;

import serialization.LogEventMapperAdapter;

import serialization.LogEventSerializer;

public final class LogsFeature extends BatchPersistenceStrategy<LogEvent> {

    public LogsFeature(ConsentProvider consentProvider, Context context, ExecutorService executorService,
                       InternalLogger internalLogger,
                       EventMapper<LogEvent> mapper, DataEncryption dataEncryption) {
        // All wiring happens inside the super call, so arguments are null-checked inline through
        // requireValid; internalLogger is checked for both the orchestrator and the base class,
        // and a null dataEncryption selects the plain handler.
        super(

                new FeatureFileOrchestrator(requireValid(consentProvider, "consentProvider"),
                        context, "logs", executorService, requireValid(internalLogger,
                        "internalLogger")),

                executorService, new MapperSerializer<>(new LogEventMapperAdapter(requireValid(mapper,
                "logEventMapper")), new LogEventSerializer()),
                FilePersistenceConfig.DEFAULT, requireValid(internalLogger,
                "internalLogger"), dataEncryption == null ? new BatchFileHandler(internalLogger) :

                new EncryptedBatchFileHandler(dataEncryption,
                        new BatchFileHandler(internalLogger)));
    }

    // Null-checks a constructor argument so it can be passed straight on to super.
    private static <T> T requireValid(T value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
        return value;
    }
}
