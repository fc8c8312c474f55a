/*
 * Task that forwards a screen view to the client's measurement service: the wrapped activity,
 * screen name, screen class and the inherited timestamp go to setCurrentScreen.
 */
package app.measurement.proto;

import android.app.Activity;
import android.os.RemoteException;

import dynamic.WrappedObject;

public final class ScreenViewTask extends CarDetailItemBinding {
    public final MeasurementClient client;
    public final String screenClass;
    public final String screenName;
    public final Activity activity;

    @Override
    public final void run() throws RemoteException {
        // The service is read when the task runs, not when it is built, so it must be set by then,
        // as InitializeTask does.
        MeasurementService service = this.client.service;
        service.setCurrentScreen(new WrappedObject<>(this.activity), this.screenName, this.screenClass, this.timestamp);
    }

    public ScreenViewTask(MeasurementClient client, Activity activity, String screenName, String screenClass) {
        super(client, true);
        this.client = client;
        this.activity = activity;
        this.screenName = screenName;
        this.screenClass = screenClass;
    }
}
