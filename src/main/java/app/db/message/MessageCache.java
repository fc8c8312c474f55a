/*
 * Auto-resend support together with the types that describe one send outcome. A single named
 * background thread runs resend work, a blocking queue's size is logged before each pass, and the
 * Future of every submitted pass is kept in a list. resendHeadAndRepeat is the only method, and
 * each call submits one ResendRunnable. The nested SendResult subclasses carry the message, the
 * exception or a channel flag for one attempt.
 */
package app.db.message;

import androidx.camera.core.StringBuilderFactory;

import app.camera.quirks.AccidentTimeFormatter;
import app.channel.resend.ResendRunnable;
import app.channel2.ChannelManager;
import app.log2.LogTag;
import app.log2.Logger2;
import app.message.model.BaseMessage;
import app.threads.NamedThreadFactory;

import com.sendbird.android.exception.SendbirdException;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicReference;

public final class MessageCache
{
  public final ChannelManager channelManager;
  /**
   * Single-thread executor, so submitted resend runnables run one at a time in submission order,
   * on threads from a factory named "at-res".
   */
  public final ExecutorService executor;
  /**
   * Starts as FALSE; being an AtomicReference, it can be read and swapped from several threads
   * without a lock.
   */
  public final AtomicReference<Boolean> resending;
  /**
   * Holds the Future of each submitted resend task; this class only ever appends to it.
   */
  public final ArrayList pendingResends;
  /**
   * Unbounded LinkedBlockingQueue; this class reads only its size.
   */
  public final LinkedBlockingQueue resendQueue;
  
  public MessageCache(ChannelManager paramChannelManager)
  {
    channelManager = paramChannelManager;
    resendQueue = new LinkedBlockingQueue();
    pendingResends = new ArrayList();
    Object localObject = Executors.newSingleThreadExecutor(new NamedThreadFactory("at-res"));
    executor = ((ExecutorService)localObject);
    resending = new AtomicReference(Boolean.FALSE);
  }
  
  /**
   * Each call logs the queue length, then submits one ResendRunnable built with this cache and the
   * value 1; e.g. three quick calls queue three runs that execute back to back.
   */
  public final void resendHeadAndRepeat()
  {
    Logger2.instance.logFormatted(LogTag.AUTO_RESENDER, StringBuilderFactory.create("resendHeadAndRepeat called [queue : ").append(resendQueue.size()).append(']').toString());
    ExecutorService localExecutorService = executor;
    // The returned Future is stored rather than awaited, so this call returns at once.
    pendingResends.add(localExecutorService.submit(new ResendRunnable(this, 1)));
  }
  
  /**
   * Base type for the outcome of one send attempt; each nested subclass calls this no-argument
   * constructor and adds its own fields.
   */
  public static abstract class SendResult
  {
    /**
     * Holds both the message and the exception; toString calls describe() on the message directly,
     * so it needs a non-null message.
     */
    public static final class AutoResendableFailed
      extends MessageCache.SendResult
    {
      public final SendbirdException exception;
      public final BaseMessage message;
      
      public AutoResendableFailed(BaseMessage paramBaseMessage, SendbirdException paramSendbirdException)
      {
        super();
        message = paramBaseMessage;
        exception = paramSendbirdException;
      }
      
      @Override
      public final String toString()
      {
        return StringBuilderFactory.create("AutoResendableFailed(message=").append(message.describe()).append(", e=").append(exception).append(')').toString();
      }
    }
    
    /**
     * The only result type here with value equality: two instances are equal when their
     * failOnGetChannel flags match.
     */
    public static final class ChannelDeleted
      extends MessageCache.SendResult
    {
      public final boolean failOnGetChannel;
      
      public ChannelDeleted(boolean paramBoolean)
      {
        super();
        failOnGetChannel = paramBoolean;
      }
      
      @Override
      public final boolean equals(Object paramObject)
      {
        if (this == paramObject) {
          return true;
        }
        if (!(paramObject instanceof MessageCache.SendResult.ChannelDeleted)) {
          return false;
        }
        MessageCache.SendResult.ChannelDeleted localChannelDeleted = (MessageCache.SendResult.ChannelDeleted)paramObject;
        return failOnGetChannel == localChannelDeleted.failOnGetChannel;
      }
      
      /**
       * Gives 1 for true and 0 for false, which stays consistent with equals.
       */
      @Override
      public final int hashCode()
      {
        int i = failOnGetChannel ? 1 : 0;
        int j = i;
        if (i != 0) {
          j = 1;
        }
        return j;
      }
      
      @Override
      public final String toString()
      {
        return AccidentTimeFormatter.appendBoolAndChar(StringBuilderFactory.create("ChannelDeleted(failOnGetChannel="), failOnGetChannel, ')');
      }
    }
    
    /**
     * Failure whose message may be null; toString handles that case instead of calling describe().
     */
    public static final class NonAutoResendableFailed
      extends MessageCache.SendResult
    {
      public final SendbirdException exception;
      public final BaseMessage message;
      
      public NonAutoResendableFailed(BaseMessage paramBaseMessage, SendbirdException paramSendbirdException)
      {
        super();
        message = paramBaseMessage;
        exception = paramSendbirdException;
      }
      
      @Override
      public final String toString()
      {
        StringBuilder localStringBuilder = StringBuilderFactory.create("NonAutoResendableFailed(message=");
        Object localObject = message;
        // A null message prints as "null" through StringBuilder.append, e.g.
        // NonAutoResendableFailed(message=null, e=...).
        if (localObject == null) {
          localObject = null;
        } else {
          localObject = ((BaseMessage)localObject).describe();
        }
        return localStringBuilder.append(localObject).append(", e=").append(exception).append(')').toString();
      }
    }
    
    /**
     * Holds the sent message; toString calls describe() on it, so the message must not be null.
     */
    public static final class Succeeded
      extends MessageCache.SendResult
    {
      public final BaseMessage message;
      
      public Succeeded(BaseMessage paramBaseMessage)
      {
        super();
        message = paramBaseMessage;
      }
      
      @Override
      public final String toString()
      {
        return StringBuilderFactory.create("Succeeded(message=").append(message.describe()).append(')').toString();
      }
    }
  }
}
