package app.db.message;

import java.util.Iterator;
import java.util.List;

import app.channel2.ChannelCallback;
import app.messagecache.MessageUpsertResult;

import common.VoidResult;

import functions.BroadcastFunction;

import lambdas.LambdaBase;

public final class BroadcastLambda
  extends LambdaBase
  implements BroadcastFunction
{
  public final List<MessageUpsertResult> messages;
  
  public BroadcastLambda(List<MessageUpsertResult> paramList)
  {
    super(1);
    messages = paramList;
  }
  
  @Override
  public final Object invoke(Object paramObject)
  {
    paramObject = (ChannelCallback)paramObject;
    Iterator localIterator = messages.iterator();
    while (localIterator.hasNext()) {
      ((ChannelCallback)paramObject).onReceipt((MessageUpsertResult)localIterator.next());
    }
    return VoidResult.INSTANCE;
  }
}
