/*
 * Sends a keep-alive call over the client's separate keepAliveConnection rather than
 * serviceConnection, with the reply handled by KeepAliveCallback. A RemoteException is only
 * logged, and taskSource is not completed here.
 */
package oblanex;

import android.os.RemoteException;

import internal.AssetPackService;
import internal.RemoteTask;
import tasks.TaskSource;

public final class KeepAliveTask extends RemoteTask {
    public final TaskSource taskSource;
    public final AssetPackServiceClient client;

    public KeepAliveTask(AssetPackServiceClient assetPackServiceClient, TaskSource source, TaskSource taskSource) {
        super(source);
        this.client = assetPackServiceClient;
        this.taskSource = taskSource;
    }

    @Override
    public final void execute() {
        try {
            ((AssetPackService) this.client.keepAliveConnection.service).keepAlive(this.client.packageName, AssetPackServiceClient.commonExtras(), new KeepAliveCallback(this.client, this.taskSource));
        } catch (RemoteException e) {
            AssetPackServiceClient.LOGGER.errorWithCause(e, "keepAlive", new Object[0]);
        }
    }
}
