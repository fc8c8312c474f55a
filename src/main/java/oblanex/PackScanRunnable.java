/*
 * Scans the pack directories on disk and keeps each pack that has a resolvable path with an assets
 * directory. It looks up the version of each kept pack and sends the name-to-version map to the
 * PackSyncClient. The store is updated on success and failures are logged, with both listeners
 * running on the state manager's executor.
 */
package oblanex;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import logging.FailureLogger;
import results.StoreUpdateListener;
import tasks.PendingResult;

public final class PackScanRunnable implements Runnable {
    public final AssetPackStateManager stateManager;

    public PackScanRunnable(AssetPackStateManager assetPackStateManager) {
        this.stateManager = assetPackStateManager;
    }

    @Override
    public final void run() {
        PackSyncClient packSyncClient = (PackSyncClient) this.stateManager.storageProvider.provide();
        AssetPackStore assetPackStore = this.stateManager.store;
        Objects.requireNonNull(assetPackStore);
        HashMap versions = new HashMap<>();
        HashMap locations = new HashMap<>();
        try {
            // The store's listing is cast to ArrayList, so it must return that type.
            Iterator it = ((ArrayList) assetPackStore.listPackDirectories()).iterator();
            while (it.hasNext()) {
                File file = (File) it.next();
                // A pack with no resolved path is skipped without logging.
                String packPath = assetPackStore.getPackPath(file.getName());
                PackLocation packLocation = null;
                if (packPath != null) {
                    File assetsDir = new File(packPath, "assets");
                    // A path without an "assets" subdirectory is logged and skipped, so that pack
                    // is left out of the sync.
                    if (!assetsDir.isDirectory()) {
                        AssetPackStore.LOGGER.error("Failed to find assets directory: %s", assetsDir);
                    } else {
                        // getCanonicalPath can throw IOException, which ends the whole loop, not
                        // just this pack.
                        packLocation = new PackLocation(packPath, assetsDir.getCanonicalPath());
                    }
                }
                if (packLocation != null) {
                    locations.put(file.getName(), packLocation);
                }
            }
        } catch (IOException e) {
            AssetPackStore.LOGGER.error("Could not process directory while scanning installed packs: %s", e);
        }
        // Only packs that passed the checks get a version entry; the locations map is used here
        // only for its keys.
        for (String str : (Set<String>) locations.keySet()) {
            versions.put(str, assetPackStore.getPackVersion(str));
        }
        // Runs even when no pack qualified, sending an empty map.
        PendingResult result = packSyncClient.syncPacks(versions);
        Executor executor = (Executor) this.stateManager.executorProvider.provide();
        AssetPackStore assetPackStore2 = this.stateManager.store;
        Objects.requireNonNull(assetPackStore2);
        // On success, StoreUpdateListener applies the result to the same store that was scanned.
        result.addSuccessListener(executor, new StoreUpdateListener(assetPackStore2));
        result.addFailureListener((Executor) this.stateManager.executorProvider.provide(), FailureLogger.INSTANCE);
    }
}
