/*
 * Task that turns a finished file upload into a file-message create request. It merges fields of a
 * temporary FileMessage with the upload data, sends the request through the context's request
 * queue and blocks until the result comes back. A successful JSON reply is wrapped as a received
 * FILE command. Every failure leaves as a SendbirdException: either one wrapped around what the
 * queue threw, or the one carried by a failed ApiResult.
 */
package app.db.message;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.internal.network.RequestQueue;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import app.channel.BaseChannel;
import app.channel.OpenChannel;
import app.channel2.FileUploadResult;
import app.channel2.PendingFileUpload;
import app.chat.channel.ReceiveSBCommand;
import app.command.ReceivedMessageCommand;
import command.CommandType;
import app.chat.channel.Task2;
import app.message.model.AppleCriticalAlertOptions;
import app.message.model.FileMessage;
import app.message.model.MessageFilterType;
import app.message.model.MessageMetaArray;
import app.message.model.MessagePushMode;
import app.request.FileMessageCreateRequest;

import channel.member.CurrentUser;

import com.google.gson.JsonObject;

import results.ApiResult;

public final class FileUploadTask
  implements Task2
{
  public final BaseChannel channel;
  /**
   * Supplies the upload result and the message options; its file size is used first, and the temp
   * message's size only when this one is -1.
   */
  public final PendingFileUpload data;
  public final MessageSender owner;
  /**
   * Placeholder message whose request id, parent id, name, type, size and alert options fill the
   * request.
   */
  public final FileMessage tempFileMessage;
  
  public FileUploadTask(MessageSender paramMessageSender, BaseChannel paramBaseChannel, FileMessage paramFileMessage, PendingFileUpload paramPendingFileUpload)
  {
    owner = paramMessageSender;
    channel = paramBaseChannel;
    tempFileMessage = paramFileMessage;
    data = paramPendingFileUpload;
  }
  
  @Override
  public final ReceiveSBCommand execute()
    throws SendbirdException
  {
    ApiResult localRequestResult;
    // Any exception while the request is built, queued or awaited is wrapped with code 0, so
    // execute throws only SendbirdException from this block.
    try
    {
      RequestQueue localRequestQueue = owner.getContext().getRequestQueue();
      // The open-channel flag becomes the first argument of the request.
      boolean bool = channel instanceof OpenChannel;
      String str = tempFileMessage.getRequestId();
      long l = tempFileMessage.getParentMessageId();
      String localObject2 = channel.getUrl();
      FileUploadResult localFileUploadResult = data.getFileUploadResult();
      String localObject3;
      if (localFileUploadResult == null) {
        localObject3 = null;
      } else {
        localObject3 = localFileUploadResult.url;
      }
      // Covers both a missing upload result and a result with a null URL; in either case an empty
      // string is sent instead of null.
      if (localObject3 == null) {
        localObject3 = "";
      }
      String str1 = tempFileMessage.getFileName();
      int i;
      // A data size of -1 defers to the temp message; e.g. data size -1 with message size 2048
      // sends 2048, while data size 500 sends 500.
      if (data.getFileSize() == -1) {
        i = tempFileMessage.getFileSize();
      } else {
        i = data.getFileSize();
      }
      String str2 = tempFileMessage.getFileType();
      String str3 = data.customType;
      String str4 = data.data;
      // Read again and used for both thumbnails and the auth flag; with no upload result,
      // thumbnails are null and requireAuth is false.
      localFileUploadResult = data.getFileUploadResult();
      String str5;
      if (localFileUploadResult == null) {
        str5 = null;
      } else {
        str5 = localFileUploadResult.thumbnails;
      }
      boolean bool3;
      if (localFileUploadResult == null) {
        bool3 = false;
      } else {
        bool3 = localFileUploadResult.requireAuth;
      }
      MessageFilterType localMessageFilterType = data.mentionType;
      List<String> localList = data.mentionedUserIds;
      MessagePushMode localMessagePushMode = data.pushNotificationDeliveryOption;
      List<MessageMetaArray> localList1 = data.metaArrays;
      AppleCriticalAlertOptions localAppleCriticalAlertOptions = tempFileMessage.getAppleCriticalAlertOptions();
      boolean bool1 = data.replyToChannel;
      boolean bool2 = data.isPinnedMessage;
      CurrentUser localCurrentUser = owner.getContext().currentUser;
      // The request id goes both into the request and to the queue as a second argument; get()
      // blocks this thread until the queue gives a result.
      Object localObject1 = localRequestQueue.b(new FileMessageCreateRequest(bool, str, l, localObject2, localObject3, str1, i, str2, str3, str4, str5, bool3, localMessageFilterType, localList, localMessagePushMode, localList1, localAppleCriticalAlertOptions, bool1, bool2, localCurrentUser), tempFileMessage.getRequestId())
        .get();
      localRequestResult = (ApiResult)localObject1;
    }
    catch (Exception localException)
    {
      throw new SendbirdException(localException, 0);
    }
    // A Success carries a JsonObject whose text becomes the payload of a FILE command, built with
    // true as its third argument.
    if (localRequestResult instanceof ApiResult.Success)
    {
      String str6 = ((JsonObject)((ApiResult.Success)localRequestResult).value).toString();
      return new ReceivedMessageCommand(CommandType.FILE, str6, true);
    }
    // A Failure rethrows the exception it carries, unchanged.
    if (localRequestResult instanceof ApiResult.Failure) {
      throw ((ApiResult.Failure)localRequestResult).exception;
    }
    // Any other result, including null, ends here with NoWhenBranchMatchedException.
    throw new NoWhenBranchMatchedException();
  }
}
