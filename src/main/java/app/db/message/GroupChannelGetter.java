/*
 * Stateless Kotlin function object that maps a GroupChannel to its message chunk; one shared
 * INSTANCE serves every caller.
 */
package app.db.message;

import app.channel.GroupChannel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class GroupChannelGetter
  extends Lambda
  implements Function1
{
  public static final GroupChannelGetter INSTANCE = new GroupChannelGetter();
  
  public GroupChannelGetter()
  {
    super(1);
  }
  
  @Override
  public final Object invoke(Object paramObject)
  {
    // An argument that is not a GroupChannel fails this cast with ClassCastException.
    GroupChannel localGroupChannel = (GroupChannel)paramObject;
    return localGroupChannel.getMessageChunk();
  }
}
