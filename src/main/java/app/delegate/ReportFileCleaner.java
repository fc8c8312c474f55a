/*
 * A runnable that, when an application context exists, deletes each file in the Instabug directory
 * that FileUtils links to a bug or crash report, then clears the first-run-after-encryptor-update
 * flag; without a context it does nothing.
 */
package app.delegate;

import com.instabug.library.Instabug;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.internal.storage.DiskUtils;
import com.instabug.library.util.FileUtils;

import java.io.File;

public final class ReportFileCleaner implements Runnable {

    public final com.instabug.library.b_2 core;

    public ReportFileCleaner(com.instabug.library.b_2 core) {
        this.core = core;
    }

    @Override
    public void run() {
        if (Instabug.getApplicationContext() != null) {
            // delete stored files that belong to bug or crash reports
            for (File file : com.instabug.library.util.DiskUtils.listFilesInDirectory(DiskUtils.getInstabugDirectory(Instabug.getApplicationContext()))) {
                if (FileUtils.isFileRelatedToBugOrCrashReport(file.getPath())) {
                    // The result of delete is ignored, so a file that cannot be removed stays and
                    // the loop goes on.
                    file.delete();
                }
            }
            // This is reached only after the loop finishes, so an exception while listing or
            // deleting leaves the flag set.
            InstabugCore.setFirstRunAfterEncryptorUpdate(false);
        }
    }
}
