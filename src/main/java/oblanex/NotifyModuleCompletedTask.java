/*
 * Tells the bound service that a module in a session is complete. It sends a Bundle keyed by
 * session_id and module_name. The reply goes to ModuleCompletedCallback, which also receives the
 * session, module and attempt values.
 */
package oblanex;

import android.os.Bundle;
import android.os.RemoteException;

import internal.AssetPackService;
import internal.RemoteTask;
import tasks.TaskSource;

public final class NotifyModuleCompletedTask extends RemoteTask {
    public final int sessionId;
    public final String moduleName;
    public final AssetPackServiceClient client;
    public final TaskSource taskSource;
    public final int attempt;

    public NotifyModuleCompletedTask(AssetPackServiceClient assetPackServiceClient, TaskSource source, int sessionId, String moduleName, TaskSource taskSource, int attempt) {
        super(source);
        this.client = assetPackServiceClient;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.taskSource = taskSource;
        this.attempt = attempt;
    }

    @Override
    public final void execute() {
        try {
            // A fresh Bundle is built on each execution, so re-running the task resends the same
            // two values.
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", this.sessionId);
            bundle.putString("module_name", this.moduleName);
            ((AssetPackService) this.client.serviceConnection.service).notifyModuleCompleted(this.client.packageName, bundle, AssetPackServiceClient.commonExtras(), new ModuleCompletedCallback(this.client, this.taskSource, this.sessionId, this.moduleName, this.attempt));
        } catch (RemoteException e) {
            // Only logged; taskSource is not completed on this path.
            AssetPackServiceClient.LOGGER.errorWithCause(e, "notifyModuleCompleted", new Object[0]);
        }
    }
}
