/*
 * Serves as an RxJava Observable source that, for each subscriber, builds a Google API client for
 * the configured APIs and connects it. A ConnectionListener bound to that subscriber's emitter
 * receives the connection callbacks. On connect, it requests location updates and stores the
 * update listener in the subclass field d. Disposal reads that same field to remove those updates
 * before disconnecting. Errors from starting, connecting or requesting updates reach the emitter
 * only while it is not disposed. Every concrete subclass must be an nn0.a_2, because both the
 * connect path and the dispose path cast the outer instance to it.
 */
package location;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.location.LocationRequest;

import io.reactivex.ObservableEmitter;
import ec0.q;

import app.concurrent.k0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import pl.charmas.android.reactivelocation2.observables.GoogleAPIConnectionException;
import pl.charmas.android.reactivelocation2.observables.GoogleAPIConnectionSuspendedException;

import qd.e0_2;

import vc.f0_2;
import vc.u1_2;

import app.auth2.s;
import androidx.collection.ArrayMap;
import com.google.android.gms.signin.SignInOptions;
import io.reactivex.functions.Action;

public abstract class GoogleApiObservable<T> implements q<T> {
    public final Context context;
    public final List<com.google.android.gms.common.api.a_2<Object>> apis;

    @SafeVarargs
    public GoogleApiObservable(LocationContext locationContext, com.google.android.gms.common.api.a_2<Object>... apis) {
        this.context = locationContext.context;
        // The list is fixed-size and backed by the varargs array.
        this.apis = Arrays.asList(apis);
    }

    @Override
    public final void a(ObservableEmitter<T> emitter) throws Exception {
        // A new listener, and later a new client, is created per subscription, so subscribers
        // never share connection state.
        ConnectionListener connectionListener = new ConnectionListener(emitter);
        // Builds a Google API client for the requested APIs
        Context appContext = this.context;
        Set scopes = new HashSet<>();
        Set requestedScopes = new HashSet<>();
        ArrayMap optionalApis = new ArrayMap<>();
        ArrayMap apiOptions = new ArrayMap<>();
        Object availabilityLock = tc.e_2.c;
        tc.e_2 availability = tc.e_2.d;
        ge.c_2 clientBuilder = ge.b_2.a;
        ArrayList connectionCallbacks = new ArrayList<>();
        ArrayList failedListeners = new ArrayList<>();
        Looper mainLooper = appContext.getMainLooper();
        String packageName = appContext.getPackageName();
        String className = appContext.getClass().getName();
        for (com.google.android.gms.common.api.a_2<Object> api : this.apis) {
            s.k(api, "Api must not be null");
            apiOptions.put(api, null);
            Objects.requireNonNull(api.a);
            // Implied scopes are always the empty list, so scopes and requestedScopes stay empty
            // whatever APIs are passed.
            List impliedScopes = Collections.emptyList();
            requestedScopes.addAll(impliedScopes);
            scopes.addAll(impliedScopes);
        }
        connectionCallbacks.add(connectionListener);
        failedListeners.add(connectionListener);
        // apiOptions is empty only when the constructor received no APIs.
        s.b(!apiOptions.isEmpty(), "must call addApi() to add at least one API");
        SignInOptions defaultSignInOptions = SignInOptions;
        com.google.android.gms.common.api.a_2<SignInOptions> signInApi = ge.b_2.c;
        // Options are looked up only if the sign-in API ge.b_2.c was among the apis; since every
        // entry above was stored with null, that case yields null rather than the default.
        SignInOptions signInOptions = apiOptions.containsKey(signInApi) ? (SignInOptions) apiOptions.getOrDefault(signInApi, null) : defaultSignInOptions;
        xc.d_2 clientSettings = new xc.d_2(null, scopes, optionalApis, packageName, className, signInOptions);
        Map optionalApiSettings = clientSettings.d;
        ArrayMap apiFlags = new ArrayMap<>();
        ArrayMap clients = new ArrayMap<>();
        ArrayList callbackWrappers = new ArrayList<>();
        Iterator iterator = apiOptions.keySet().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            com.google.android.gms.common.api.a_2 api = (com.google.android.gms.common.api.a_2) iterator.next();
            Object options = apiOptions.getOrDefault(api, null);
            boolean optional;
            // An API counts as optional when clientSettings.d has an entry for it; the flag feeds
            // both apiFlags and the per-API u1_2 wrapper.
            if (optionalApiSettings.get(api) != null) {
                optional = true;
            } else {
                optional = false;
            }
            apiFlags.put(api, optional);
            u1_2 callbackWrapper = new u1_2(api, optional);
            callbackWrappers.add(callbackWrapper);
            s.m(api.a != null, "This API was constructed with a SimpleClientBuilder. Use getSimpleClientBuilder");
            // The same wrapper is passed as both callback arguments, and each created instance is
            // keyed in clients by api.a().
            com.google.android.gms.common.api.a_2.f_2 apiInstance = api.a.a(appContext, mainLooper, clientSettings, options, callbackWrapper, callbackWrapper);
            clients.put(api.a(), apiInstance);
            apiInstance.e();
        }
        int signInMode = f0_2.i(clients.values(), true);
        f0_2 apiClient = new f0_2(appContext, new ReentrantLock(), mainLooper, clientSettings, availability, clientBuilder, apiFlags, connectionCallbacks, failedListeners, clients, -1, signInMode, callbackWrappers);
        final com.google.android.gms.common.api.c_2 client = apiClient;
        Set<com.google.android.gms.common.api.c_2> allClients = com.google.android.gms.common.api.c_2.a;
        // The static set c_2.a is shared by all clients, so it is changed only under its own
        // monitor.
        synchronized (allClients) {
            allClients.add(apiClient);
        }
        // onConnected reads this.client, so it is assigned before f() is called.
        connectionListener.client = apiClient;
        try {
            apiClient.f();
        } catch (Throwable error) {
            // After disposal, a startup failure is dropped instead of being delivered.
            if (!emitter.isDisposed()) {
                emitter.onError(error);
            }
        }
        // On dispose, removes the location updates and disconnects the client
        Action disconnectAction = new Action() {
            @Override
            public final void run() throws Exception {
                nn0.a_2 locationObservable = (nn0.a_2) GoogleApiObservable.this;
                // Updates are removed only when client.e() is true, but client.a() runs in either
                // case.
                if (client.e()) {
                    k0_2 fusedLocationApi = zd.d_2.c;
                    // This is the listener that onConnected stored in d, so the listener removed
                    // is the one that was registered.
                    nn0.a_2.a_3 locationListener = locationObservable.d;
                    Objects.requireNonNull(fusedLocationApi);
                    client.b(new qd.f0_2(client, locationListener));
                }
                client.a();
            }
        };
        gc0.a_2 disposable = new gc0.a_2(disconnectAction);
        // The cast requires the emitter to be an rc0.e_2.a_2; the disposable wrapping
        // disconnectAction is attached to it here.
        jc0.b_2.set((rc0.e_2.a_2) emitter, disposable);
    }

    /**
     * Connects one subscription's emitter to the client callbacks and turns each outcome into
     * emitter events.
     */
    public final class ConnectionListener implements com.google.android.gms.common.api.c_2.a_2,
            com.google.android.gms.common.api.c_2.b_2 {
        /**
         * Set by a() once the client exists, before connecting starts.
         */
        public com.google.android.gms.common.api.c_2 client;
        public final ObservableEmitter<? super T> emitter;

        public ConnectionListener(ObservableEmitter emitter) {
            this.emitter = emitter;
        }

        @Override
        public final void onConnected(Bundle bundle) {
            try {
                com.google.android.gms.common.api.c_2 apiClient = this.client;
                ObservableEmitter currentEmitter = this.emitter;
                nn0.a_2 locationObservable = (nn0.a_2) GoogleApiObservable.this;
                // Requests location updates that are passed on to the emitter
                nn0.a_2.a_3 locationListener = locationObservable.d = new nn0.a_2.a_3(currentEmitter);
                k0_2 fusedLocationApi = zd.d_2.c;
                LocationRequest locationRequest = locationObservable.c;
                Objects.requireNonNull(fusedLocationApi);
                // Looper.myLooper() is null on a thread without a prepared Looper, and it is
                // checked together with that message.
                s.k(Looper.myLooper(), "Calling thread must be a prepared Looper thread.");
                apiClient.b(new e0_2(apiClient, locationRequest, locationListener));
            } catch (Throwable error) {
                if (!this.emitter.isDisposed()) {
                    this.emitter.onError(error);
                }
            }
        }

        @Override
        public final void onConnectionSuspended(int cause) {
            // A suspension ends the stream with an error; no reconnect is attempted here.
            if (!this.emitter.isDisposed()) {
                this.emitter.onError(new GoogleAPIConnectionSuspendedException());
            }
        }

        @Override
        public final void onConnectionFailed(ConnectionResult connectionResult) {
            // The ConnectionResult is not carried into the exception.
            if (!this.emitter.isDisposed()) {
                this.emitter.onError(new GoogleAPIConnectionException());
            }
        }
    }
}
