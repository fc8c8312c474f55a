/*
 * Tracks asset-pack state and controls whether a state receiver is registered. When the receiver
 * is switched on for the first time, it starts a background scan of the installed packs. The
 * storage and executor dependencies are lazy, so they are only created when a scan actually runs.
 */
package oblanex;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import internal.LazyInstance;
import internal.TagLogger;
import listeners.StateListenerRegistry;

public final class AssetPackStateManager {
    public static final TagLogger LOGGER = new TagLogger("AssetPackManager", 0);
    public final AssetPackStore store;
    /**
     * Yields the PackSyncClient that PackScanRunnable sends pack versions to.
     */
    public final LazyInstance storageProvider;
    public final PackStateHolder stateHolder;
    /**
     * Yields the Executor that runs the scan, and later the scan's result listeners.
     */
    public final LazyInstance executorProvider;

    public AssetPackStateManager(AssetPackStore assetPackStore, LazyInstance storageProvider, PackStateHolder packStateHolder, LazyInstance executorProvider) {
        new Handler(Looper.getMainLooper());
        this.store = assetPackStore;
        this.storageProvider = storageProvider;
        this.stateHolder = packStateHolder;
        this.executorProvider = executorProvider;
    }

    // Scans installed packs when the receiver is enabled and was not registered before.
    public final void setReceiverEnabled(boolean enabled) {
        int i;
        StateListenerRegistry registry = this.stateHolder;
        synchronized (registry) {
            // Taken before the update below, so it records whether a receiver existed beforehand,
            // not after updateRegistration runs.
            i = registry.receiver != null ? 1 : 0;
        }
        StateListenerRegistry registry2 = this.stateHolder;
        synchronized (registry2) {
            registry2.enabled = enabled;
            registry2.updateRegistration();
        }
        // Scanning is handed to the executor so the caller's thread does no file I/O; enabling
        // twice does not start a second scan while the receiver stays registered.
        if (enabled && i == 0) {
            ((Executor) this.executorProvider.provide()).execute(new PackScanRunnable(this));
        }
    }
}
