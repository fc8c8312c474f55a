/*
 * Performs one of two deferred jobs, selected by which constructor built the instance: type 0
 * times out a pending MessengerIpcClient request, and type 1 applies an AppInfo's consent setting
 * through a measurement worker. Each constructor fixes the type together with its operands, which
 * run casts back from Object.
 */
package app.rpc;

import android.util.Log;

import com.google.android.gms.cloudmessaging.zzp;

import app.concurrent.MeasurementWorker;
import app.concurrent.MeasurementServiceImpl;
import app.concurrent.ConsentState;
import app.concurrent.AppInfo;
import app.concurrent.MeasurementFlags;
import app.auth2.SignUpInfoBinding;

import java.util.Objects;

import app.measurement.proto.ConsentFlags;

public final class RequestRunnable implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                MessengerIpcClient messengerIpcClient = (MessengerIpcClient) this.second;
                int requestId = ((Request2) this.first).requestId;
                // Lookup and removal happen under the client's lock, so a response handled under
                // the same lock cannot also resolve the request; if the id is absent, the request
                // was already resolved and the timeout does nothing.
                synchronized (messengerIpcClient) {
                    Request2 request2 = messengerIpcClient.pendingRequests.get(requestId);
                    if (request2 != null) {
                        Log.w("MessengerIpcClient", new StringBuilder(31).append("Timing out request: ").append(requestId).toString());
                        messengerIpcClient.pendingRequests.remove(requestId);
                        request2.fail(new zzp("Timed out waiting for response"));
                        // After this removal the client may have no pending work left, so
                        // stopIfIdle is given the chance to stop it.
                        messengerIpcClient.stopIfIdle();
                    }
                }
                return;
            }
            default: {
                ((MeasurementServiceImpl) this.first).worker.ensureInitialized();
                MeasurementWorker worker = ((MeasurementServiceImpl) this.first).worker;
                AppInfo appInfo = (AppInfo) this.second;
                Objects.requireNonNull(worker);
                ConsentFlags.init();
                // Nothing happens unless the consent flag is enabled in the worker's config.
                if (worker.services.config.isEnabled(null, MeasurementFlags.consentFlag)) {
                    worker.services.getScheduler().checkOnWorkerThread();
                    worker.checkInitialized();
                    SignUpInfoBinding.checkNotEmpty(appInfo.packageName);
                    // The incoming consent is stored unconditionally, but applyConsentChange runs
                    // only when it supersedes the value stored before this call, because
                    // getConsent is read before setConsent.
                    ConsentState consent = ConsentState.fromString(appInfo.consentSetting);
                    ConsentState storedConsent = worker.getConsent(appInfo.packageName);
                    worker.services.getLogger().debug.log("Setting consent, package, consent", appInfo.packageName, consent);
                    worker.setConsent(appInfo.packageName, consent);
                    if (consent.supersedes(storedConsent)) {
                        worker.applyConsentChange(appInfo);
                    }
                }
                return;
            }
        }
    }

    public RequestRunnable(MessengerIpcClient messengerIpcClient, Request2 request2) {
        this.type = 0;
        this.second = messengerIpcClient;
        this.first = request2;
    }

    public RequestRunnable(MeasurementServiceImpl service, AppInfo appInfo) {
        this.type = 1;
        this.first = service;
        this.second = appInfo;
    }
}
