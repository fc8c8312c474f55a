package ads2;

import android.app.Activity;
import android.util.Log;
import android.util.Pair;

import com.belsaro.data.network.services.SegmentService;
import com.lanletor.coremodule.core.AppNavigator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class SegmentApiClient implements ResultCallback, tasks.TaskContinuation, di.DependencyProvider, codec.ChunkWriter {

    public final Object primary;
    public Object secondary;

    public SegmentApiClient(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    // Writes the right part at the offset, then the left part directly after it.
    @Override
    public final void writeChunk(codec.ChunkParams chunk, byte[] data, int offset) {
        pairs.PairedChunk pairedChunk = (pairs.PairedChunk) chunk;
        ((codec.ChunkWriter) this.primary).init(((pairs.PairedParams) this.secondary).right);
        ((codec.ChunkWriter) this.primary).writeChunk(pairedChunk.right, data, offset);
        ((codec.ChunkWriter) this.primary).init(((pairs.PairedParams) this.secondary).left);
        codec.ChunkWriter writer = (codec.ChunkWriter) this.primary;
        writer.writeChunk(pairedChunk.left, data, offset + writer.getCapacity());
    }

    @Override
    public final Object get() {
        Activity activity = (Activity) ((inject.Provider) this.primary).get();
        AppNavigator appNavigator = (AppNavigator) ((inject.Provider) this.secondary).get();
        runtime.Intrinsics.checkNotNullParameter(activity, "activity");
        runtime.Intrinsics.checkNotNullParameter(appNavigator, "appNavigator");
        return new app.navigation3.AppRouterImpl((androidx.fragment.app.FragmentActivity) activity, appNavigator);
    }

    public static final void invokeSafely(SegmentApiClient segmentApiClient, http.ApiResponse response, functions.BroadcastFunction broadcastFunction) {
        Objects.requireNonNull(segmentApiClient);
        try {
            checks.ResponseValidator.validate(response, false);
            Object responseBody = response.body;
            if (responseBody != null) {
                broadcastFunction.invoke(responseBody);
            }
        } catch (Exception e) {
            Log.e("SegmentApi", "throw exception: " + e);
        }
    }

    @Override
    public final void onSuccess(Object result) {
        ((AdWebView) result).bindStorage((Storage) this.primary, (Settings) this.secondary);
    }

    public SegmentApiClient(int i, int i1) {
        this.primary = (i == 0) ? Collections.emptyList() : new ArrayList(i);
        this.secondary = (i1 == 0) ? Collections.emptyList() : new ArrayList(i1);
    }

    public SegmentApiClient(app.analytics3.EncodedKey key) {
        Object service;
        this.primary = key;
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        network.NetworkModule networkModule = app.di2.AppModules.networkModule;
        TimeUnit unit = TimeUnit.SECONDS;

        // configure client
        OkHttpClient.Builder httpClientBuilder = clientBuilder.readTimeout(3L, unit).writeTimeout(3L, unit).connectTimeout(3L, unit);
        httpconfig.ClientConfigurator.apply(httpClientBuilder, false);
        clientBuilder.addInterceptor(new interceptors.SegmentInterceptor(this));
        OkHttpClient client = clientBuilder.build();

        http.ApiClientFactory.Builder retrofitBuilder = new http.ApiClientFactory.Builder();
        retrofitBuilder.baseUrl(com.lanletor.coremodule.core.ServerSettings.url("https://api.segment.io/v1/"));
        converters.JsonConverterFactory converterFactory = converters.JsonConverterFactory.create();
        retrofitBuilder.converterFactories.add(converterFactory);
        retrofitBuilder.client(client);
        http.ApiClientFactory retrofit = retrofitBuilder.build();
        service = retrofit.create(SegmentService.class);
        runtime.Intrinsics.checkNotNullExpressionValue(service, "Builder()\n            .b\u2026gmentService::class.java)");
        this.secondary = (SegmentService) service;
    }

    public SegmentApiClient(Storage storage, Settings settings) {
        this.primary = storage;
        this.secondary = settings;
    }

    public SegmentApiClient(String name, String value) {
        runtime.Intrinsics.checkNotNullParameter(name, "name");
        this.primary = name;
        this.secondary = value;
    }

    public SegmentApiClient(codec.ChunkWriter writer) {
        this.primary = writer;
    }

    public final SegmentApiClient addListenerA(InstanceProvider provider) {
        ((List) this.primary).add(provider);
        return this;
    }

    public final SegmentApiClient addListenerB(InstanceProvider provider) {
        ((List) this.secondary).add(provider);
        return this;
    }

    @Override
    public final int getCapacity() {
        return ((codec.ChunkWriter) this.primary).getCapacity() * 2;
    }

    public final SetFactory build() {
        return new SetFactory<>((List) this.primary, (List) this.secondary, null);
    }

    @Override
    public final void init(codec.ChunkParams header) {
        this.secondary = (pairs.PairedParams) header;
    }

    @Override
    public final void onError(Throwable throwable) {
    }

    @Override
    public final Object then(tasks.PendingTask task) {
        util.ExecutionRegistry executionRecordRegistry = (util.ExecutionRegistry) this.primary;
        Pair pair = (Pair) this.secondary;
        synchronized (executionRecordRegistry) {
            executionRecordRegistry.records.remove(pair);
        }
        return task;
    }
}
