package app.util;

import java.io.File;
import java.util.concurrent.ScheduledExecutorService;

import logger.ComponentLogger;

/**
 * Stand-in for the session-replay SDK's (LogRocket's, not served) trash cleaner, as
 * FileBatchStorageFactory uses it: one shared instance whose DelayedRunner, once started, deletes
 * the files moved to the trash directory, first after a short delay and then at intervals.
 */
public final class TrashCleaner {
    public static TrashCleaner instance;

    public final ComponentLogger logger = new ComponentLogger("persistence");
    public final File trashDir;
    public final DelayedRunner runner;

    public TrashCleaner(File trashDir, ScheduledExecutorService executor) {
        this.trashDir = trashDir;
        this.runner = new DelayedRunner(executor, this::emptyTrash, null, 5000, 60000);
    }

    void emptyTrash() {
        File[] files = trashDir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (!file.delete()) {
                logger.warn("Failed to delete trashed file: " + file.getName());
            }
        }
    }
}
