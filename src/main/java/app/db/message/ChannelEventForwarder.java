package app.db.message;

import callbacks.FileCompletionCallback;
import callbacks.FileMessageCallback;
import callbacks.FileProgressCallback;

import events.EventListener;

public final class ChannelEventForwarder
  implements EventListener
{
  public final FileMessageCallback listener;
  public final MessageSender owner;
  
  public ChannelEventForwarder(MessageSender paramMessageSender, FileMessageCallback paramFileMessageCallback)
  {
    owner = paramMessageSender;
    listener = paramFileMessageCallback;
  }
  
  @Override
  public final void onEvent(String paramString, long paramLong1, long paramLong2, long paramLong3)
  {
    FileMessageCallback localFileMessageCallback = listener;
    if ((localFileMessageCallback instanceof FileProgressCallback))
    {
      ((FileProgressCallback)localFileMessageCallback).onProgress();
      return;
    }
    if ((localFileMessageCallback instanceof FileCompletionCallback)) {
      ((FileCompletionCallback)localFileMessageCallback).onComplete();
    }
  }
}
