package app.db.message;

import java.util.Objects;

import app.message.model.BaseMessage;

import functions.BroadcastFunction;

import lambdas.LambdaBase;

public final class SameChannelPredicate
  extends LambdaBase
  implements BroadcastFunction
{
  public final BaseMessage target;
  
  public SameChannelPredicate(BaseMessage paramBaseMessage)
  {
    super(1);
    target = paramBaseMessage;
  }
  
  @Override
  public final Object invoke(Object paramObject)
  {
    return Boolean.valueOf(Objects.equals(((BaseMessage)paramObject).channelUrl, target.channelUrl));
  }
}
