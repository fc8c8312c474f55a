/*
 * Reports a failed session to the bound service with a Bundle holding only session_id; the reply
 * goes to SessionFailedCallback, which holds taskSource.
 */
package oblanex;

import android.os.Bundle;
import android.os.RemoteException;

import internal.AssetPackService;
import internal.RemoteTask;
import tasks.TaskSource;

public final class NotifySessionFailedTask extends RemoteTask {
    public final int sessionId;
    public final AssetPackServiceClient client;
    public final TaskSource taskSource;

    public NotifySessionFailedTask(AssetPackServiceClient assetPackServiceClient, TaskSource source, int sessionId, TaskSource taskSource) {
        super(source);
        this.client = assetPackServiceClient;
        this.sessionId = sessionId;
        this.taskSource = taskSource;
    }

    @Override
    public final void execute() {
        try {
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", this.sessionId);
            ((AssetPackService) this.client.serviceConnection.service).notifySessionFailed(this.client.packageName, bundle, AssetPackServiceClient.commonExtras(), new SessionFailedCallback(this.client, this.taskSource));
        } catch (RemoteException e) {
            // Only logged; taskSource is not completed on this path.
            AssetPackServiceClient.LOGGER.errorWithCause(e, "notifySessionFailed", new Object[0]);
        }
    }
}
