/*
 * Event listener that forwards an event string and three counters to a file message callback,
 * picking the onProgress variant by the callback's runtime type.
 */
package app.db.message;

import app.handler.FileMessageCallback;
import app.handler.MessageFilterCallback;
import app.handler.MessageListCallback;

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
  
  /**
   * The three long values are cast to int, so values above Integer.MAX_VALUE wrap around; a
   * callback that is neither MessageListCallback nor MessageFilterCallback gets no call.
   */
  @Override
  public final void onEvent(String paramString, long paramLong1, long paramLong2, long paramLong3)
  {
    FileMessageCallback localFileMessageCallback = listener;
    // Checked first, so a callback implementing both interfaces gets only this call, without the
    // event string.
    if ((localFileMessageCallback instanceof MessageListCallback))
    {
      ((MessageListCallback)localFileMessageCallback).onProgress((int) paramLong1, (int) paramLong2, (int) paramLong3);
      return;
    }
    if ((localFileMessageCallback instanceof MessageFilterCallback)) {
      ((MessageFilterCallback)localFileMessageCallback).onProgress(paramString, (int) paramLong1, (int) paramLong2, (int) paramLong3);
    }
  }
}
