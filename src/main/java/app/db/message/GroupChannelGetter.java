package app.db.message;

import app.channel.GroupChannel;

import functions.BroadcastFunction;

import lambdas.LambdaBase;

public final class GroupChannelGetter
  extends LambdaBase
  implements BroadcastFunction
{
  public static final GroupChannelGetter INSTANCE = new GroupChannelGetter();
  
  public GroupChannelGetter()
  {
    super(1);
  }
  
  @Override
  public final Object invoke(Object paramObject)
  {
    GroupChannel localGroupChannel = (GroupChannel)paramObject;
    return localGroupChannel.getSyncedRange();
  }
}
