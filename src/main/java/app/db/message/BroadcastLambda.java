/*
 * Kotlin function object that takes a ChannelCallback and passes each stored upsert result to its
 * onReceipt, in list order.
 */
package app.db.message;

import java.util.Iterator;
import java.util.List;

import app.channel2.ChannelCallback;
import app.messagecache.MessageUpsertResult;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class BroadcastLambda
  extends Lambda
  implements Function1
{
  public final List<MessageUpsertResult> messages;
  
  public BroadcastLambda(List<MessageUpsertResult> paramList)
  {
    super(1);
    messages = paramList;
  }
  
  /**
   * The argument must be a ChannelCallback or the cast throws ClassCastException; an empty list
   * makes no calls, and Unit is returned because Function1 must yield a value.
   */
  @Override
  public final Object invoke(Object paramObject)
  {
    paramObject = (ChannelCallback)paramObject;
    Iterator localIterator = messages.iterator();
    while (localIterator.hasNext()) {
      ((ChannelCallback)paramObject).onReceipt((MessageUpsertResult)localIterator.next());
    }
    return Unit.INSTANCE;
  }
}
