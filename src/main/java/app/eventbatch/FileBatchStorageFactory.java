/*
 * Prepares a file-backed batch store under a root directory. It creates sessions and trash
 * subdirectories, makes sure a process-wide trash cleaner exists and has been started, starts
 * cleanup of the session files, and returns a FileBatchStorage over that configuration.
 */
package app.eventbatch;

import java.io.File;
import java.io.IOException;

import filestorage.FileBatchStorage;
import filestorage.SessionFileConfig;
import logger.ComponentLogger;
import app.util.DelayedRunner;
import app.util.FileUtils;
import app.util.NamedThreadFactory;
import app.util.TrashCleaner;

public final class FileBatchStorageFactory {
    public final ComponentLogger logger = new ComponentLogger("persistence");

    public final BatchStorage createStorage(File file) throws IOException {
        File file2 = new File(file, "sessions");
        File file3 = new File(file, "trash");
        FileUtils.ensureDirectory(file2);
        FileUtils.ensureDirectory(file3);
        SessionFileConfig sessionFileConfig = new SessionFileConfig(file2, file3);
        File trashDir = sessionFileConfig.trashDir;
        // The first call creates the shared cleaner for its trash directory; later calls reuse it,
        // even for a different root.
        if (TrashCleaner.instance == null) {
            TrashCleaner.instance = new TrashCleaner(trashDir, NamedThreadFactory.newSingleThreadScheduler("lr-trash-cleaner"));
        }
        TrashCleaner trashCleaner = TrashCleaner.instance;
        trashCleaner.logger.debug("Starting cleaner.");
        DelayedRunner delayedRunner = trashCleaner.runner;
        // compareAndSet lets only the first caller schedule the runner; later calls just log.
        if (delayedRunner.running.compareAndSet(false, true)) {
            delayedRunner.schedule(delayedRunner.timeoutMs);
        }
        sessionFileConfig.startCleanup(104857600L, 0.15);
        return new FileBatchStorage(sessionFileConfig);
    }
}
