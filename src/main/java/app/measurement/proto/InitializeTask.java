/*
 * Connects a MeasurementClient to the measurement service loaded from the measurement dynamite
 * module. It stores the resulting service, or null, on the client. It then picks a module version
 * and whether the local copy wins, and passes the context, the bundle and that version to the
 * service's initialize call. Any exception raised in run goes to the client's reportError instead
 * of propagating.
 */
package app.measurement.proto;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import app.concurrent.ContextInfo;

import com.google.android.gms.dynamite.DynamiteModule;

import dynamic.WrappedObject;

import java.util.Objects;

public final class InitializeTask extends CarDetailItemBinding {
    public final MeasurementClient owner;
    public final Context context;
    public final Bundle params;

    @Override
    public final void run() {
        try {
            MeasurementClient.prepare(this.context);
            boolean preferHighest = MeasurementClient.preferHighestVersion;
            MeasurementClient client = owner;
            Context context = this.context;
            Objects.requireNonNull(client);
            MeasurementService service;
            try {
                // A LoadingException from the module lookup is reported and leaves the service
                // null, which the check below turns into an early return.
                service = MeasurementServiceStub.asInterface(DynamiteModule.c(context, preferHighest ? DynamiteModule.l : DynamiteModule.j,
                        "com.google.android.gms.measurement.dynamite")
                        .b("com.google.android.gms.measurement.internal.AppMeasurementDynamiteService"));
            } catch (DynamiteModule.LoadingException e) {
                client.reportError(e, true, false);
                service = null;
            }
            client.service = service;
            // Without a service no later step can run, so the task logs a warning and stops before
            // initialize is attempted.
            if (this.owner.service == null) {
                Objects.requireNonNull(this.owner);
                Log.w("", "Failed to connect to measurement client.");
                return;
            }
            int localVersion = DynamiteModule.a(this.context, "com.google.android.gms.measurement.dynamite");
            int remoteVersion = DynamiteModule.d(this.context, "com.google.android.gms.measurement.dynamite", false);
            int version;
            boolean localPreferred;
            // Example: with local 3 and remote 5, preferring the highest gives version 5 and
            // localPreferred false. Otherwise local 3 is used with localPreferred true, and local
            // 0 falls back to remote 5 with false.
            if (preferHighest) {
                version = Math.max(localVersion, remoteVersion);
                localPreferred = remoteVersion < localVersion;
            } else {
                localPreferred = localVersion > 0;
                version = localVersion > 0 ? localVersion : remoteVersion;
            }
            InitParams initParams = new InitParams(39000L, version, localPreferred, null, null, null, this.params, ContextInfo.of(this.context));
            this.owner.service.initialize(new WrappedObject<>(this.context), initParams, this.timestamp);
        } catch (Exception e) {
            this.owner.reportError(e, true, false);
        }
    }

    public InitializeTask(MeasurementClient client, String name, String value, Context context, Bundle bundle) {
        super(client, true);
        this.owner = client;
        this.context = context;
        this.params = bundle;
    }
}
