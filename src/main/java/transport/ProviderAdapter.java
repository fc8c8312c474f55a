/*
 * Serves two unrelated roles, chosen by how it was built. As a ValueProvider, get builds a
 * BackendRegistry from a context provider held in source and a CreationContext provider held in
 * parent. As a TaskContinuation, then treats source as a Remote Config fetch handler and parent as
 * the fetch time, and writes the fetch outcome to the handler's metadata. The Context constructor
 * instead fills both fields with engine functions that match neither role's casts. Each instance
 * must therefore be used only in the role its contents fit.
 */
package transport;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import signals.AdRuntime;

import ads2.ClientConfig;
import ads2.Converter;
import ads2.JsonConverters;

import app.concurrent.ValueProvider;

import tasks.TaskContinuation;
import tasks.TaskResult;

import java.util.Date;

import org.json.JSONObject;

public final class ProviderAdapter implements ValueProvider, TaskContinuation {
    public Object source;
    public Object parent;

    public ProviderAdapter(Object source, Object parent) {
        this.source = source;
        this.parent = parent;
    }

    @Override
    public final Object get() {
        // A fresh registry is built on every call; the two providers are read each time.
        return new BackendRegistry((Context) ((ValueProvider) source).get(), (CreationContext) ((ValueProvider) parent).get());
    }

    @Override
    public final Object then(TaskResult task) {
        ConfigFetchHandler handler = (ConfigFetchHandler) source;
        Date date = (Date) parent;

        // Success writes -1 as the status and stores the fetch time in milliseconds.
        if (task.isSuccessful()) {
            ConfigMetadataClient metadata = handler.frcMetadata;
            // Metadata edits hold frcInfoLock so concurrent status writes do not interleave.
            synchronized(metadata.frcInfoLock) {
                metadata.frcMetadata.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime()).apply();
            }
        } else {
            Exception exception = task.getException();
            // A failed task without an exception leaves the stored status unchanged.
            if (exception != null) {
                // Throttling is recorded as 2; any other exception is recorded as 1.
                if (exception instanceof FirebaseRemoteConfigFetchThrottledException) {
                    ConfigMetadataClient metadata2 = handler.frcMetadata;
                    synchronized(metadata2.frcInfoLock) {
                        metadata2.frcMetadata.edit().putInt("last_fetch_status", 2).apply();
                    }
                } else {
                    ConfigMetadataClient metadata3 = handler.frcMetadata;
                    synchronized(metadata3.frcInfoLock) {
                        metadata3.frcMetadata.edit().putInt("last_fetch_status", 1).apply();
                    }
                }
            }
        }

        // Returns the same task, so later steps in the chain see the original outcome.
        return task;
    }

    public ProviderAdapter(Context context) {
        // One JSON object converter is used for both the input and the output of both functions.
        Converter<JSONObject> converter = JsonConverters.jsonObject;

        source = AdRuntime.shared.engineFactory.getEngine(context, ClientConfig.defaults()).createFunction("google.afma.request.getAdDictionary", converter, converter);
        parent = AdRuntime.shared.engineFactory.getEngine(context, ClientConfig.defaults()).createFunction("google.afma.sdkConstants.getSdkConstants", converter, converter);
    }
}
