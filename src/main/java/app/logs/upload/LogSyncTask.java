/*
 * Runnable that carries log files, credentials and an app token, and when run hands them to the
 * syncer's current uploader.
 */
package app.logs.upload;

import com.instabug.library.util.InstabugSDKLogger;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public final class LogSyncTask implements Runnable {
    public final String appToken;
    public final File[] logFiles;
    public final String password;
    public final LogSyncManager syncer;
    public final String username;

    public LogSyncTask(LogSyncManager syncer, File[] logFiles, String password, String username, String appToken) {
        this.syncer = syncer;
        this.logFiles = logFiles;
        this.password = password;
        this.username = username;
        this.appToken = appToken;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The uploader is read when the task runs, not when it is built; if it is null, nothing is
        // uploaded.
        LogUploader uploader = this.syncer.uploader;
        if (uploader != null) {
            try {
                uploader.uploadLogs(Arrays.asList(this.logFiles), this.password, this.username, this.appToken);
            } catch (UnsupportedEncodingException e) {
                // Encoding failures while building the auth header are logged, not rethrown.
                InstabugSDKLogger.e(this, "error while syncing logs", e);
            }
        }
    }
}
