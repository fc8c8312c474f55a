/*
 * Holds two untyped slots whose meaning is fixed by the constructor used, and each method casts
 * them to the type it needs. Built from two providers, it is a Dagger factory for the app router.
 * Built from list sizes, it collects providers into a SetFactory. Built from a key, it creates a
 * Retrofit analytics service. Built from a raw agreement, it runs a two-key XDH agreement. Built
 * from a registry and pair, it drops a record after a Play services task finishes. Calling a
 * method meant for another construction fails with ClassCastException.
 */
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

/**
 * R8 merge of the link SDK's analytics client with roles of the ads SDK and Play services
 * internals. Its ads-SDK role as the success/error callback that binds an ad web view's storage
 * and settings is left out: nothing in the tree hands it that callback, and the ad web view stays
 * out of the build with the rest of ads2.
 */
public final class SegmentApiClient implements com.google.android.gms.tasks.Continuation, dagger.internal.Factory, org.bouncycastle.crypto.RawAgreement {

    public final Object primary;
    /**
     * Not final, because init replaces it with the private parameters used by the agreement.
     */
    public Object secondary;

    public SegmentApiClient(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    // Writes the right part at the offset, then the left part directly after it.
    @Override
    public final void calculateAgreement(org.bouncycastle.crypto.CipherParameters chunk, byte[] data, int offset) {
        // init must run first so that secondary holds the private keys. The inner agreement is
        // re-initialised between the two steps, so the ephemeral result is written before the
        // static private key replaces the ephemeral one.
        org.bouncycastle.crypto.params.XDHUPublicParameters pairedChunk = (org.bouncycastle.crypto.params.XDHUPublicParameters) chunk;
        ((org.bouncycastle.crypto.RawAgreement) this.primary).init(((org.bouncycastle.crypto.params.XDHUPrivateParameters) this.secondary).getEphemeralPrivateKey());
        ((org.bouncycastle.crypto.RawAgreement) this.primary).calculateAgreement(pairedChunk.getEphemeralPublicKey(), data, offset);
        ((org.bouncycastle.crypto.RawAgreement) this.primary).init(((org.bouncycastle.crypto.params.XDHUPrivateParameters) this.secondary).getStaticPrivateKey());
        org.bouncycastle.crypto.RawAgreement writer = (org.bouncycastle.crypto.RawAgreement) this.primary;
        // Suppose the inner agreement yields 32 bytes. Then data needs 64 bytes from offset: the
        // ephemeral secret fills offset to offset+31, and the static secret fills offset+32 to
        // offset+63.
        writer.calculateAgreement(pairedChunk.getStaticPublicKey(), data, offset + writer.getAgreementSize());
    }

    @Override
    public final Object get() {
        // Both providers are resolved on every call, so each call yields a new router. An activity
        // that is not a FragmentActivity makes the cast below throw ClassCastException.
        Activity activity = (Activity) ((javax.inject.Provider) this.primary).get();
        AppNavigator appNavigator = (AppNavigator) ((javax.inject.Provider) this.secondary).get();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appNavigator, "appNavigator");
        return new app.navigation3.AppRouterImpl((androidx.fragment.app.FragmentActivity) activity, appNavigator);
    }

    public static final void invokeSafely(SegmentApiClient segmentApiClient, retrofit2.Response response, kotlin.jvm.functions.Function1 broadcastFunction) {
        // A null client throws here, outside the try, so that failure is not logged.
        Objects.requireNonNull(segmentApiClient);
        try {
            // Validation errors, body errors and exceptions from the callback are all caught and
            // only logged. The callback runs only when the body is non-null.
            checks.ResponseValidator.validate(response, false);
            Object responseBody = response.body();
            if (responseBody != null) {
                broadcastFunction.invoke(responseBody);
            }
        } catch (Exception e) {
            Log.e("SegmentApi", "throw exception: " + e);
        }
    }

    public SegmentApiClient(int i, int i1) {
        // A count of zero selects the immutable empty list, so adding to that side throws
        // UnsupportedOperationException. A positive count is only an initial capacity.
        this.primary = (i == 0) ? Collections.emptyList() : new ArrayList(i);
        this.secondary = (i1 == 0) ? Collections.emptyList() : new ArrayList(i1);
    }

    public SegmentApiClient(app.analytics3.ConstantValue key) {
        Object service;
        this.primary = key;
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        org.koin.core.module.Module networkModule = app.di2.AppModules.networkModule;
        TimeUnit unit = TimeUnit.SECONDS;

        // configure client
        OkHttpClient.Builder httpClientBuilder = clientBuilder.readTimeout(3L, unit).writeTimeout(3L, unit).connectTimeout(3L, unit);
        // httpClientBuilder is the same object as clientBuilder, because OkHttp builder calls
        // return the builder. So the 3-second read, write and connect timeouts, this configuration
        // and the interceptor below all apply to one client.
        httpconfig.ClientConfigurator.apply(httpClientBuilder, false);
        // The interceptor gets this instance before secondary has been assigned.
        clientBuilder.addInterceptor(new interceptors.SegmentInterceptor(this));
        OkHttpClient client = clientBuilder.build();

        retrofit2.Retrofit.Builder retrofitBuilder = new retrofit2.Retrofit.Builder();
        retrofitBuilder.baseUrl(com.lanletor.coremodule.core.ServerSettings.url("https://api.segment.io/v1/"));
        retrofit2.converter.gson.GsonConverterFactory converterFactory = retrofit2.converter.gson.GsonConverterFactory.create();
        retrofitBuilder.addConverterFactory(converterFactory);
        retrofitBuilder.client(client);
        retrofit2.Retrofit retrofit = retrofitBuilder.build();
        // Retrofit generates the SegmentService implementation, which parses responses with Gson.
        service = retrofit.create(SegmentService.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(service, "Builder()\n            .b\u2026gmentService::class.java)");
        this.secondary = (SegmentService) service;
    }

    public SegmentApiClient(String name, String value) {
        // Only name is checked for null; value may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        this.primary = name;
        this.secondary = value;
    }

    /**
     * Leaves secondary null until init supplies the private parameters.
     */
    public SegmentApiClient(org.bouncycastle.crypto.RawAgreement writer) {
        this.primary = writer;
    }

    /**
     * Requires the list-size constructor and returns this for chaining.
     */
    public final SegmentApiClient addListenerA(InstanceProvider provider) {
        ((List) this.primary).add(provider);
        return this;
    }

    public final SegmentApiClient addListenerB(InstanceProvider provider) {
        ((List) this.secondary).add(provider);
        return this;
    }

    @Override
    public final int getAgreementSize() {
        // Twice the inner size, because calculateAgreement writes two results back to back.
        return ((org.bouncycastle.crypto.RawAgreement) this.primary).getAgreementSize() * 2;
    }

    public final SetFactory build() {
        return new SetFactory<>((List) this.primary, (List) this.secondary, null);
    }

    @Override
    public final void init(org.bouncycastle.crypto.CipherParameters header) {
        // Anything other than XDHUPrivateParameters fails this cast; this call must come before
        // calculateAgreement.
        this.secondary = (org.bouncycastle.crypto.params.XDHUPrivateParameters) header;
    }

    @Override
    public final Object then(com.google.android.gms.tasks.Task task) {
        util.ExecutionRegistry executionRecordRegistry = (util.ExecutionRegistry) this.primary;
        Pair pair = (Pair) this.secondary;
        // Locks on the registry so the removal cannot interleave with other code synchronised on
        // it. The task is returned unchanged, so the continuation passes on the original task.
        synchronized (executionRecordRegistry) {
            executionRecordRegistry.records.remove(pair);
        }
        return task;
    }
}
