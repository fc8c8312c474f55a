/*
 * Handles the outcome of one file upload for a queued file message, then moves the channel's send
 * queue on. On failure, it builds a failed or canceled copy of the message, hands the original and
 * the copy to MessageSender.failFileMessage, and removes the pending upload from the shared queue.
 * On success, it stores the server's upload data on the pending upload. In both cases
 * sendNextFileMessage is called last, so each finished upload triggers the next attempt.
 */
package app.db.message;

import androidx.camera.core.StringBuilderFactory;
import app.channel.BaseChannel;
import app.channel2.FileUploadResult;
import app.channel2.PendingFileUpload;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.handler.FileMessageCallback;
import kotlin.jvm.internal.Lambda;
import app.log2.Logger2;
import app.message.model.FileMessage;
import app.message.model.SendingStatus;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.exception.SendbirdMalformedDataException;
import com.sendbird.android.params.FileMessageCreateParams;

import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class FileUploadCompletionHandler extends Lambda implements Function2 {
    public final FileMessage message;
    public final MessageSender sender;
    public final BaseChannel channel;
    public final FileMessageCallback callback;
    /**
     * Queue shared with the sender; it is locked during the removal below.
     */
    public final ConcurrentLinkedQueue<PendingFileUpload> pendingQueue;
    public final PendingFileUpload pendingUpload;

    public FileUploadCompletionHandler(FileMessage fileMessage, MessageSender sendMessageHandler, BaseChannel baseChannel, FileMessageCallback fileMessageCallback, ConcurrentLinkedQueue<PendingFileUpload> concurrentLinkedQueue, PendingFileUpload pendingUpload) {
        super(2);
        this.message = fileMessage;
        this.sender = sendMessageHandler;
        this.channel = baseChannel;
        this.callback = fileMessageCallback;
        this.pendingQueue = concurrentLinkedQueue;
        this.pendingUpload = pendingUpload;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        FileUploadResult fileUploadResult = (FileUploadResult) obj;
        SendbirdException exception = (SendbirdException) obj2;
        // A missing result with no exception still counts as a failure and is reported as
        // malformed server data, so later steps always have a non-null exception.
        if (exception != null || fileUploadResult == null) {
            SendbirdException sendbirdException = exception == null ? new SendbirdMalformedDataException("Failed to parse serverside data from file upload response") : exception;
            StringBuilder logBuilder = StringBuilderFactory.create("sendFileMessage: upload file failed [$");
            logBuilder.append(this.message.getRequestId());
            logBuilder.append("]. error: ");
            logBuilder.append(sendbirdException);
            Logger2.verbose(logBuilder.toString());
            // The copy is rebuilt from the original's JSON, so status and error code are set on a
            // separate object, and both the original and the copy are passed on.
            FileMessage fileMessage = new FileMessage(this.sender.getContext(), this.sender.getChannelManager(), this.message.toJson());
            // Error code 800240 marks the copy CANCELED; every other code marks it FAILED.
            fileMessage.setSendingStatus(sendbirdException.getCode() == 800240 ? SendingStatus.CANCELED : SendingStatus.FAILED);
            fileMessage.errorCode = sendbirdException.getCode();
            // For code 800260, the file is cleared from the copy's create params, but only while
            // its sending status is not one from the server.
            if (fileMessage.errorCode == 800260) {
                FileMessageCreateParams creationParams = !fileMessage.getSendingStatus().isFromServer() ? fileMessage.getCreateParams() : null;
                if (creationParams != null) {
                    creationParams.clearFile();
                }
            }
            MessageSender sendMessageHandler = this.sender;
            sendMessageHandler.failFileMessage(this.channel, this.message, fileMessage, sendbirdException, this.callback);
            ConcurrentLinkedQueue<PendingFileUpload> concurrentLinkedQueue = this.pendingQueue;
            PendingFileUpload pendingFileUpload = this.pendingUpload;
            // The removal holds the queue object's monitor, so it cannot interleave with other
            // blocks synchronized on the same queue.
            synchronized (concurrentLinkedQueue) {
                concurrentLinkedQueue.remove(pendingFileUpload);
            }
        } else {
            Logger2.verbose("sendFileMessage: upload file succeeded [$" + this.message.getRequestId() + "]. serverSideData: " + fileUploadResult);
            PendingFileUpload pendingUpload = this.pendingUpload;
            Objects.requireNonNull(pendingUpload);
            String fileUrl = fileUploadResult.url;
            String details = fileUploadResult.thumbnails;
            boolean flag = fileUploadResult.requireAuth;
            int size = fileUploadResult.fileSize;
            // A null file URL fails here, before the pending upload is touched.
            Intrinsics.checkNotNullParameter(fileUrl, "fileUrl");
            // the pending upload keeps its own copy of the server-side data
            pendingUpload.setFileUploadResult(new FileUploadResult(fileUrl, details, flag, size));
        }
        MessageSender sendMessageHandler2 = this.sender;
        // Runs after both branches, so a failed upload does not stall the files queued behind it.
        sendMessageHandler2.sendNextFileMessage(this.channel);
        return Unit.INSTANCE;
    }
}
