/*
 * A bound Android service that, on each bind, reads a configuration from the intent and builds
 * logging components and an event sink through builders kept in serviceState. It returns a binder
 * that wraps that sink. Each bind adds its components and sink to the state's lists. On destroy,
 * every recorded retry policy is cancelled and every recorded sink is flushed, with completion and
 * error listeners attached to each flush result. The builders live in the shared state, so
 * defaults set by an earlier bind stay in place for later binds.
 */
package com.salesforce.android.service.common.liveagentlogging.internal.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import batch.BatchedEvents;

import binding.FlushCompletionListener;
import binding.FlushErrorListener;
import binding.LoggingBinder;
import binding.LoggingServiceState;

import com.google.gson.GsonBuilder;
import com.salesforce.android.service.common.liveagentlogging.internal.json.BaseEventSerializer;
import com.salesforce.android.service.common.liveagentlogging.internal.json.BatchedEventsSerializer;

import app.logging.RendaVanConfiguration;

import core.EventSink;
import core.EventSinkConfig;
import core.ServiceComponents;

import delivery.EventStoreFactory;
import delivery.RetryPolicy;

import events.EventRecord;

import http.HttpClientConfig;

import java.util.Iterator;
import java.util.Objects;
import java.util.regex.Pattern;

import app.messages.MessageList;

import patterns.LogPatterns;

import promise.Promise;
import promise.SettablePromise;

import request.DefaultRequestConfig;

import store.LocalStore;

import transport.DefaultTransport;

public class RendaVanLoggingService extends Service {

    public LoggingServiceState serviceState;

    public RendaVanLoggingService() {
        serviceState = new LoggingServiceState(this);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        LoggingServiceState state = serviceState;
        LoggingServiceState.LOG.log(2, "RendaVanLoggingService is starting");
        RendaVanConfiguration configuration = (RendaVanConfiguration) intent.getSerializableExtra("com.salesforce.android.service.common.liveagentlogging.RendaVanLoggingConfiguration");
        Pattern pattern = LogPatterns.pattern;
        Objects.requireNonNull(configuration);
        ServiceComponents.Builder componentsBuilder = state.componentsBuilder;
        // Copies the state's service into the components builder and casts it back. This throws
        // ClassCastException if the stored service is not a RendaVanLoggingService.
        RendaVanLoggingService service = (RendaVanLoggingService) (componentsBuilder.service = state.service);
        componentsBuilder.configuration = configuration;
        Objects.requireNonNull(service);
        Objects.requireNonNull(componentsBuilder.configuration);
        // Defaults for anything not already supplied to the builder
        if (componentsBuilder.sinkConfig == null) {
            EventSinkConfig.Builder sinkConfigBuilder = new EventSinkConfig.Builder();
            // The sink endpoint comes straight from the configuration, so a null endpoint throws
            // here before any sink config is created.
            Objects.requireNonNull(sinkConfigBuilder.endpoint = componentsBuilder.configuration.endpoint);
            componentsBuilder.sinkConfig = new EventSinkConfig(sinkConfigBuilder);
        }
        if (componentsBuilder.retryPolicyBuilder == null) {
            componentsBuilder.retryPolicyBuilder = new RetryPolicy.Builder();
        }
        if (componentsBuilder.storeFactoryBuilder == null) {
            EventStoreFactory.Builder storeFactoryBuilder = new EventStoreFactory.Builder();
            storeFactoryBuilder.service = componentsBuilder.service;
            componentsBuilder.storeFactoryBuilder = storeFactoryBuilder;
        }
        if (componentsBuilder.transportBuilder == null) {
            componentsBuilder.transportBuilder = new DefaultTransport.Builder();
        }
        if (componentsBuilder.gsonBuilder == null) {
            BaseEventSerializer serializer = new BaseEventSerializer();
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(EventRecord.class, serializer);
            gsonBuilder.registerTypeAdapter(BatchedEvents.class, new BatchedEventsSerializer());
            // Dates are written with milliseconds and a numeric zone offset, using the Java
            // SimpleDateFormat pattern rules.
            gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            componentsBuilder.gsonBuilder = gsonBuilder;
        }
        // Built only after every missing builder above has a default, so the components never see
        // a null builder.
        ServiceComponents components = new ServiceComponents(componentsBuilder);
        EventSink.Builder sinkBuilder = state.sinkBuilder;
        RendaVanLoggingService sinkService = (RendaVanLoggingService) (sinkBuilder.service = state.service);
        sinkBuilder.configuration = configuration;
        sinkBuilder.components = components;
        Objects.requireNonNull(sinkService);
        Objects.requireNonNull(sinkBuilder.configuration);
        Objects.requireNonNull(sinkBuilder.components);
        // Same null-guard pattern as the components builder, applied to the sink builder's
        // request, HTTP and local store defaults.
        if (sinkBuilder.requestConfig == null) {
            sinkBuilder.requestConfig = new DefaultRequestConfig();
        }
        if (sinkBuilder.httpClientConfigBuilder == null) {
            sinkBuilder.httpClientConfigBuilder = new HttpClientConfig.Builder();
        }
        if (sinkBuilder.localStoreBuilder == null) {
            LocalStore.Builder localStoreBuilder = new LocalStore.Builder();
            localStoreBuilder.service = sinkBuilder.service;
            sinkBuilder.localStoreBuilder = localStoreBuilder;
        }
        // Unlike the guarded defaults, network settings are overwritten on every bind with the
        // current configuration's value.
        sinkBuilder.httpClientConfigBuilder.networkSettings = sinkBuilder.configuration.networkSettings;
        EventSink sink = new EventSink(sinkBuilder);
        // Recorded so that onDestroy can cancel each retry policy and flush each sink.
        state.components.add(components);
        state.sinks.add(sink);
        LoggingBinder.Builder binderBuilder = state.binderBuilder;
        binderBuilder.eventSink = sink;
        // The binder builder is shared, so only its eventSink changes between binds.
        return new LoggingBinder(binderBuilder);
    }

    @Override
    public final void onDestroy() {
        LoggingServiceState state = serviceState;
        Iterator componentIterator = state.components.iterator();
        // Retry policies of all components are cancelled before any sink is flushed.
        while (componentIterator.hasNext()) {
            ((ServiceComponents) componentIterator.next()).retryPolicy.cancel();
        }
        // Flush pending events of every sink before shutting down
        Iterator sinkIterator = state.sinks.iterator();
        while (sinkIterator.hasNext()) {
            EventSink sink = (EventSink) sinkIterator.next();
            // The flush result is cast to SettablePromise. A different Promise implementation
            // would throw ClassCastException before any listener is attached.
            Promise<MessageList> flushResult = sink.flush();
            FlushCompletionListener completionListener = new FlushCompletionListener(sink);
            SettablePromise<MessageList> settablePromise = (SettablePromise) flushResult;
            settablePromise.onComplete(completionListener);
            settablePromise.onError(new FlushErrorListener(sink));
        }
        // Logged as soon as the listeners are attached; onDestroy does not wait for the flushes to
        // finish.
        LoggingServiceState.LOG.log(2, "RendaVanLoggingService has been destroyed");
    }
}
