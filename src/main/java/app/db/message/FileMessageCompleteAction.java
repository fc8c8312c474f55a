/*
 * Deferred zero-argument action that reports a finished file message to the handler stored on its
 * pending upload, passing a null error to signal success. When the upload has no handler, invoking
 * it does nothing, and it always returns Unit.
 */
package app.db.message;

import app.channel2.PendingFileUpload;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.handler.FileMessageCallback;
import kotlin.jvm.internal.Lambda;
import app.message.model.FileMessage;

public final class FileMessageCompleteAction extends Lambda implements Function0 {
    public final PendingFileUpload pendingUpload;
    public final FileMessage fileMessage;

    public FileMessageCompleteAction(PendingFileUpload pendingUpload, FileMessage fileMessage) {
        super(0);
        this.pendingUpload = pendingUpload;
        this.fileMessage = fileMessage;
    }

    @Override
    public Object invoke() {
        FileMessageCallback callback = this.pendingUpload.handler;
        if (callback != null) {
            callback.onResult(this.fileMessage, null);
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
