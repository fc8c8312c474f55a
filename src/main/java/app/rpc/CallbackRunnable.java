/*
 * Runs one of three callbacks on a single target chosen by type: type 0 disconnects a
 * MessengerIpcClient, type 1 submits a wrapped object to the remote reporter, and any other type
 * reports an invalid ad unit id failure to an AdUnitLoader's listener.
 */
package app.rpc;

import android.os.RemoteException;

import ads2.AdUnitLoader;
import ads2.AdErrorCode;
import ads2.ClientInfo;
import ads2.AdsClient;
import ads2.RemoteReporter;
import ads2.AdFlags;
import app.hash.HashUtils;
import app.signals.SendingStatus;
import app.util2.AppUtils;
import app.wrapper.WrappedObject;

import java.util.Objects;

public final class CallbackRunnable implements Runnable {
    public final int type;
    public final Object target;

    public CallbackRunnable(Object object, int type) {
        this.type = type;
        this.target = object;
    }

    @Override
    public final void run() {
        switch (this.type) {
            // Code 2 with this message marks a lost service connection, unlike the code 0 used in
            // ActionRunnable when binding yields no usable messenger.
            case 0: {
                ((MessengerIpcClient) this.target).disconnect(2, "Service disconnected");
                return;
            }
            case 1: {
                WrappedObject wrapped = (WrappedObject) this.target;
                int apiLevel = ClientInfo.apiLevel;
                RemoteReporter reporter = SendingStatus.instance.remoteReporter;
                Objects.requireNonNull(reporter);
                // The reporting flag and the reporter's initialized state are both checked under
                // RemoteReporter.lock, and if either is false the object is dropped unsubmitted.
                synchronized (RemoteReporter.lock) {
                    if (!AdsClient.instance.flagReader.get(AdFlags.remoteReportingEnabled).booleanValue() || !RemoteReporter.initialized) {
                        return;
                    }
                }
                Exception exception;
                // A RemoteException or NullPointerException from submit is logged as a warning
                // with the caller instead of propagating out of run.
                try {
                    reporter.service.submit(wrapped);
                    return;
                } catch (RemoteException remoteException) {
                    exception = remoteException;
                } catch (NullPointerException nullPointerException) {
                    exception = nullPointerException;
                }
                AppUtils.logWarningWithCaller("#007 Could not call remote method.", exception);
                return;
            }
            // The error carries only the INVALID_AD_UNIT_ID code, with both remaining arguments
            // null.
            default: {
                ((AdUnitLoader) this.target).listener.onAdFailed(HashUtils.buildError(AdErrorCode.INVALID_AD_UNIT_ID, null, null));
                return;
            }
        }
    }
}
