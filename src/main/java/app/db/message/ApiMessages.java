/*
 * Read-only holder that pairs a message list with a has-more flag and a list of upsert results;
 * each constructor sets two of these and fixes the third.
 */
package app.db.message;

import java.util.List;

import app.message.model.BaseMessage;
import app.messagecache.MessageUpsertResult;

import kotlin.collections.CollectionsKt;

public final class ApiMessages
{
  public final boolean hasMore;
  public final List<BaseMessage> messages;
  public final List<MessageUpsertResult> pendingMessages;
  
  /**
   * Used when upsert results are supplied; hasMore is then always false.
   */
  public ApiMessages(List paramList, List paramList1)
  {
    hasMore = false;
    messages = paramList;
    pendingMessages = paramList1;
  }
  
  /**
   * Used when paging matters; pendingMessages is set to Kotlin's empty list, so it is not left
   * null.
   */
  public ApiMessages(boolean paramBoolean, List paramList)
  {
    List<MessageUpsertResult> localEmptyItemList = CollectionsKt.emptyList();
    hasMore = paramBoolean;
    messages = paramList;
    pendingMessages = localEmptyItemList;
  }
}
