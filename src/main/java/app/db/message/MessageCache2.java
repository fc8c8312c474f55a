/*
 * Sorted in-memory message set kept in one sort order. A TreeSet ordered by createdAt, newest
 * first for DESC and oldest first otherwise, supports counts around a timestamp, newest and oldest
 * lookups, filtering, id lookup and upserts. Because the comparator ignores everything but
 * createdAt, inserting or removing a message affects whatever entry has the same timestamp. Most
 * methods synchronize on the instance.
 */
package app.db.message;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import app.log2.Logger2;
import app.message.model.BaseMessage;
import app.notification.SortOrder;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

public final class MessageCache2
{
  // Orders by creation time, reversed for DESC; messages with the same timestamp count as one entry.
  public final Comparator<BaseMessage> comparator = new Comparator<BaseMessage>()
  {
    @Override
    public int compare(BaseMessage paramAnonymousBaseMessage1, BaseMessage paramAnonymousBaseMessage2)
    {
      long l1 = paramAnonymousBaseMessage1.createdAt;
      long l2 = paramAnonymousBaseMessage2.createdAt;
      int i = -1;
      // Example: createdAt 200 against 100 gives 1 for ascending order and -1 for DESC, so 200
      // sorts last or first.
      if (l1 > l2)
      {
        if (order != SortOrder.DESC) {
          return 1;
        }
        return i;
      }
      if (l1 < l2)
      {
        if (order != SortOrder.DESC) {
          return i;
        }
        return 1;
      }
      return 0;
    }
  };
  /**
   * The comparator reads this field on each compare, so the constructor assigns it before creating
   * the TreeSet.
   */
  public final SortOrder order;
  public final TreeSet<BaseMessage> messages;
  
  public MessageCache2(SortOrder paramSortOrder)
  {
    order = paramSortOrder;
    messages = new TreeSet(comparator);
  }
  
  public final synchronized void addAll(Collection<? extends BaseMessage> paramCollection)
  {
    messages.addAll(paramCollection);
  }
  
  /**
   * Walks from the newest message toward older ones and counts those with createdAt at or after
   * the timestamp, stopping at the first older one; e.g. {100, 200, 300} with ts 200 gives 2. An
   * empty cache returns 0.
   */
  public final synchronized int countAfter(long paramLong)
  {
    if (messages.isEmpty()) {
      return 0;
    }
    int i = 0;
    Iterator localIterator;
    if (order == SortOrder.DESC) {
      localIterator = messages.iterator();
    } else {
      localIterator = messages.descendingIterator();
    }
    while (localIterator.hasNext())
    {
      long l = ((BaseMessage)localIterator.next()).createdAt;
      if ((l > paramLong) || (l == paramLong)) {
        i++;
      } else {
        break;
      }
    }
    Logger2.logDebugFormat("getCountAfter ts=" + paramLong + ", count=" + i);
    return i;
  }
  
  /**
   * Mirror of countAfter: walks from the oldest message and counts those at or before the
   * timestamp; e.g. {100, 200, 300} with ts 200 gives 2, and ts 50 gives 0.
   */
  public final synchronized int countBefore(long paramLong)
  {
    if (messages.isEmpty()) {
      return 0;
    }
    int i = 0;
    Iterator localIterator;
    if (order == SortOrder.DESC) {
      localIterator = messages.descendingIterator();
    } else {
      localIterator = messages.iterator();
    }
    while (localIterator.hasNext())
    {
      long l = ((BaseMessage)localIterator.next()).createdAt;
      if ((l < paramLong) || (l == paramLong)) {
        i++;
      } else {
        break;
      }
    }
    Logger2.logDebugFormat("getCountBefore ts=" + paramLong + ", count=" + i);
    return i;
  }
  
  /**
   * Returns a new list, in set order, of the messages for which the function returns true; the
   * result is cast to Boolean and unboxed, so the function must return a non-null Boolean.
   */
  public final synchronized List<BaseMessage> filter(Function1<? super BaseMessage, Boolean> paramBroadcastFunction)
  {
    Object localObject1 = (Iterable)messages;
    Collection localCollection = (Collection)new ArrayList();
    Iterator localIterator = ((Iterable)localObject1).iterator();
    while (localIterator.hasNext())
    {
      Object localObject2 = localIterator.next();
      if (((Boolean)((Function1)paramBroadcastFunction).invoke(localObject2)).booleanValue()) {
        localCollection.add(localObject2);
      }
    }
    return (List)localCollection;
  }
  
  /**
   * Linear scan that compares the argument with messageId and returns the first match in set
   * order, or null if none matches.
   */
  public final synchronized BaseMessage findByRequestId(long paramLong)
  {
    Iterator localIterator = messages.iterator();
    while (localIterator.hasNext())
    {
      BaseMessage localBaseMessage = (BaseMessage)localIterator.next();
      if (localBaseMessage.messageId == paramLong) {
        return localBaseMessage;
      }
    }
    return null;
  }
  
  /**
   * Takes the first or last element according to order, so the newest message is returned in both
   * orders; CollectionsKt.first and last throw NoSuchElementException when the set is empty.
   */
  public final BaseMessage getLatest()
  {
    BaseMessage localBaseMessage;
    if (order == SortOrder.DESC) {
      localBaseMessage = CollectionsKt.first(messages);
    } else {
      localBaseMessage = CollectionsKt.last(messages);
    }
    return localBaseMessage;
  }
  
  /**
   * Counterpart of getLatest that returns the oldest message; it also throws on an empty set.
   */
  public final BaseMessage getOldest()
  {
    BaseMessage localBaseMessage;
    if (order == SortOrder.DESC) {
      localBaseMessage = CollectionsKt.last(messages);
    } else {
      localBaseMessage = CollectionsKt.first(messages);
    }
    return localBaseMessage;
  }
  
  // Puts every message into the cache and returns the ones that were not cached before.
  public final List<BaseMessage> upsertAll(List<? extends BaseMessage> paramList)
  {
    synchronized (this)
    {
      ArrayList localArrayList = new ArrayList();
      Iterator localIterator = paramList.iterator();
      while (localIterator.hasNext())
      {
        BaseMessage localBaseMessage = (BaseMessage)localIterator.next();
        boolean bool;
        // Removing before adding replaces any entry with the same createdAt by the incoming
        // object; bool records whether such an entry existed.
        synchronized (this)
        {
          bool = messages.remove(localBaseMessage);
          messages.add(localBaseMessage);
        }
        // Only messages whose timestamp was new to the set are collected; e.g. inputs at 100 and
        // 400 against a cache holding 100 return just the 400 message.
        if (!bool) {
          localArrayList.add(localBaseMessage);
        }
      }
      return localArrayList;
    }
  }
  
  /**
   * Unlike upsertAll, this only replaces: if no entry has the same createdAt, nothing is added and
   * false is returned.
   */
  public final synchronized boolean upsert(BaseMessage paramBaseMessage)
  {
    boolean bool = messages.remove(paramBaseMessage);
    if (bool) {
      messages.add(paramBaseMessage);
    }
    return bool;
  }
  
  public final int size()
  {
    return messages.size();
  }
  
  /**
   * Copies the set into a new list in set order while holding the lock.
   */
  public final synchronized List<BaseMessage> toList()
  {
    return CollectionsKt.toList(messages);
  }
}
