package filestorage;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Stand-in for the session-replay SDK's (LogRocket's, not served) file-store settings: the
 * directory batches are written to and the trash directory finished ones are moved to.
 * startCleanup(maxBytes, fraction) trims the store once it holds more than maxBytes: the oldest
 * batch files go to the trash until it is at least that fraction below the limit.
 */
public final class SessionFileConfig {
    public final File sessionsDir;
    public final File trashDir;

    public SessionFileConfig(File sessionsDir, File trashDir) {
        this.sessionsDir = sessionsDir;
        this.trashDir = trashDir;
    }

    public void startCleanup(long maxBytes, double fraction) {
        File[] files = sessionsDir.listFiles(File::isFile);
        if (files == null) {
            return;
        }
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        if (total <= maxBytes) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long target = (long) (maxBytes * (1 - fraction));
        for (int i = 0; i < files.length && total > target; i++) {
            long size = files[i].length();
            if (files[i].renameTo(new File(trashDir, files[i].getName()))) {
                total -= size;
            }
        }
    }
}
