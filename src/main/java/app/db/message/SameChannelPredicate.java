/*
 * Kotlin predicate that is true for a message whose channelUrl equals the channelUrl of a fixed
 * target message.
 */
package app.db.message;

import java.util.Objects;

import app.message.model.BaseMessage;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SameChannelPredicate
  extends Lambda
  implements Function1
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
    // Objects.equals lets two null URLs match and avoids a NullPointerException when either URL is
    // null.
    return Boolean.valueOf(Objects.equals(((BaseMessage)paramObject).channelUrl, target.channelUrl));
  }
}
