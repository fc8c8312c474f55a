/*
 * Asks the bound asset-pack service for a file descriptor to one chunk of a pack slice. The chunk
 * is identified by session, pack, slice and chunk number. The service's answer arrives through
 * ChunkFileDescriptorCallback, which holds taskSource. A RemoteException is logged and also fails
 * taskSource, so the waiting task ends with an error instead of staying open.
 */
package oblanex;

import android.os.RemoteException;

import internal.AssetPackService;
import internal.RemoteTask;
import tasks.TaskSource;

public final class GetChunkFileDescriptorTask extends RemoteTask {
    public final TaskSource taskSource;
    public final int sessionId;
    public final AssetPackServiceClient client;
    public final String packName;
    public final String sliceId;
    public final int chunkNumber;

    /**
     * source goes to the RemoteTask base, while taskSource is the one completed with the result or
     * the error.
     */
    public GetChunkFileDescriptorTask(AssetPackServiceClient assetPackServiceClient, TaskSource source, int sessionId, String packName, String sliceId, int chunkNumber, TaskSource taskSource) {
        super(source);
        this.client = assetPackServiceClient;
        this.sessionId = sessionId;
        this.packName = packName;
        this.sliceId = sliceId;
        this.chunkNumber = chunkNumber;
        this.taskSource = taskSource;
    }

    @Override
    public final void execute() {
        try {
            ((AssetPackService) this.client.serviceConnection.service).getChunkFileDescriptor(this.client.packageName, AssetPackServiceClient.buildChunkBundle(this.sessionId, this.packName, this.sliceId, this.chunkNumber), AssetPackServiceClient.commonExtras(), new ChunkFileDescriptorCallback(this.client, this.taskSource));
        } catch (RemoteException e) {
            AssetPackServiceClient.LOGGER.error("getChunkFileDescriptor(%s, %s, %d, session=%d)", this.packName, this.sliceId, Integer.valueOf(this.chunkNumber), Integer.valueOf(this.sessionId));
            // The RemoteException is wrapped in a RuntimeException before being set on taskSource.
            this.taskSource.setException(new RuntimeException(e));
        }
    }
}
