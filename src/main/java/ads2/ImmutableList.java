/*
 * Read-only random-access List. Its factories copy input into an array, reject null elements, and
 * wrap the array in ArrayBackedList, returning the shared EMPTY list for zero elements. Equality,
 * hashing, search, iteration and sublists here are all built on size and get. The index-based
 * mutators throw UnsupportedOperationException.
 */
package ads2;

import bounds.IndexChecks;
import checks.ElementChecks;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.RandomAccess;

public abstract class ImmutableList<E> extends ReadOnlyCollection<E> implements List<E>, RandomAccess {

  /**
   * Shared iterator handed out for every empty list, so iterating an empty list allocates nothing.
   */
  public static final IndexedListIterator EMPTY_ITERATOR = new IndexedListIterator<>(ArrayBackedList.EMPTY, 0);

  public static <E> ImmutableList<E> copyOf(Iterable<? extends E> iterable) {
    Objects.requireNonNull(iterable);

    // Collections go through copyFromCollection; other iterables are walked once, with the empty
    // and one-element cases handled before any builder is made.
    if (iterable instanceof Collection) {
      return copyFromCollection((Collection<? extends E>) iterable);
    }
    Iterator<? extends E> iterator = iterable.iterator();
    if (!iterator.hasNext()) {
      return ArrayBackedList.EMPTY;
    }

    E better = iterator.next();
    if (!iterator.hasNext()) {
      // A single element goes through of(), which rejects null.
      return of(better);
    }

    ListBuilderBase builder = new ListBuilder<>();
    builder.appendElement(better);
    while (iterator.hasNext()) {
      builder.appendElement(iterator.next());
    }
    builder.expandable = true;
    // construct receives the builder's own array and its size, not a copy.
    return construct(builder.contents, builder.size);
  }

  public static <E> ImmutableList<E> of(E payload) {
    Object[] nestedObjectArray = {payload};

    // The loop runs exactly once, for index 0, so a null element fails with its position.
    for (int i = 0; i <= 0; i++) {
      ElementChecks.requireNotNullAt(nestedObjectArray[0], i);
    }
    return construct(nestedObjectArray, 1);
  }

  public static <E> ImmutableList<E> copyFromCollection(Collection<? extends E> collection) {
    Object[] array;
    // Another ReadOnlyCollection supplies its immutable form. A partial view is copied into an
    // array of its own; a full list is reused as is.
    if (collection instanceof ReadOnlyCollection) {

      ImmutableList asImmutableList = ((ReadOnlyCollection) collection).asImmutableList();
      if (asImmutableList.isPartialView()) {
        array = asImmutableList.toArray();
        asImmutableList = construct(array, array.length);
      }
      return asImmutableList;
    }

    // Other collections are snapshotted with toArray, and each slot is checked for null along with
    // its index.
    array = collection.toArray();

    int i = 0;
    int max2 = array.length;
    while (i < max2) {
      ElementChecks.requireNotNullAt(array[i], i);
      i++;
    }
    return construct(array, array.length);
  }

  public static <E> ImmutableList<E> copyOfArray(E[] contents) {
    if (contents.length == 0) {
      return ArrayBackedList.EMPTY;
    }

    // Cloned so later writes to the caller's array cannot change the list.
    Object[] copy = (Object[]) contents.clone();
    int length = copy.length;
    for (int i = 0; i < length; i++) {
      ElementChecks.requireNotNullAt(copy[i], i);
    }
    return construct(copy, copy.length);
  }

  public static <E> ImmutableList<E> construct(Object[] contents, int i) {
    // i counts the leading slots in use; zero yields the shared EMPTY list.
    return i == 0 ? ArrayBackedList.EMPTY : new ArrayBackedList(contents, i);
  }

  public ImmutableList<E> sublistOf(int from, int to) {
    // Example with size 5: from 1 to 4 gives a SubList of 3 starting at 1, from 0 to 5 returns
    // this list, and equal bounds return EMPTY.
    IndexChecks.checkRange(from, to, size());
    int i2 = to - from;
    if (i2 == size()) {
      return this;
    }
    return i2 == 0 ? ArrayBackedList.EMPTY : new SubList(this, from, i2);
  }

  @Override
  public int copyIntoArray(Object[] dst, int destOffset) {
    int size = size();
    int i = 0;

    while (i < size) {
      dst[destOffset + i] = get(i);
      i++;
    }
    return destOffset + size;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }

    if (obj instanceof List) {
      List list = (List) obj;
      int size = size();
      if (size == list.size()) {
        // RandomAccess lists are compared by index. Other lists are walked with an iterator, which
        // also fails if that iterator yields more or fewer elements than its size.
        if (list instanceof RandomAccess) {
          for (int i = 0; i < size; i++) {
            if (!EqualityUtil.areEqual(get(i), list.get(i))) {
              return false;
            }
          }
          return true;
        }
        int count = size();
        Iterator<?> it = list.iterator();
        int i = 0;
        while (i < count) {
          if (!it.hasNext()) {
            return false;
          }
          E element = get(i);
          i++;
          if (!EqualityUtil.areEqual(element, it.next())) {
            return false;
          }
        }
        if (!it.hasNext()) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int hash = 1;
    for (int i = 0; i < size();) {
      i++;
      // Follows the List.hashCode formula, starting at 1 and adding each element as 31 * hash +
      // elementHash; for [a] this gives 31 + a.hashCode().
      hash = ~~(hash * 31 + get(i - 1).hashCode());
    }
    return hash;
  }

  @Override
  public final int indexOf(Object target) {
    // A null target returns -1 without scanning.
    if (target == null) {
      return -1;
    }

    int count = size();
    int i = 0;
    while (i < count) {
      if (target.equals(get(i))) {
        return i;
      }
      i++;
    }
    return -1;
  }

  @Override
  public final int lastIndexOf(Object target) {
    if (target == null) {
      return -1;
    }

    // Scans from the end, so the highest matching index is returned.
    for (int i = size() - 1; i >= 0; i--) {
      if (target.equals(get(i))) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public final ListIterator listIterator(int from) {
    // from may equal size, placing the iterator past the end; values outside 0 to size are
    // rejected.
    IndexChecks.checkPositionIndex(from, size());
    if (isEmpty()) {
      return EMPTY_ITERATOR;
    }

    return new IndexedListIterator<>(this, from);
  }

  @Override
  public final ListIterator listIterator() {
    return (ReadOnlyListIterator) listIterator(0);
  }

  @Override
  @Deprecated
  public final void add(int index, E element) {
    throw new UnsupportedOperationException();
  }

  @Override
  @Deprecated
  public final boolean addAll(int index, Collection<? extends E> newElements) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean contains(Object target) {
    // Uses indexOf's linear search, so a null target is never reported as contained.
    return indexOf(target) >= 0;
  }

  @Override
  public final ReadOnlyIterator<E> typedIterator() {
    return (ReadOnlyListIterator) listIterator();
  }

  @Override
  public final Iterator iterator() {
    return typedIterator();
  }

  @Override
  public final ImmutableList<E> asImmutableList() {
    return this;
  }

  @Override
  @Deprecated
  public final E remove(int index) {
    throw new UnsupportedOperationException();
  }

  @Override
  @Deprecated
  public final E set(int index, E element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public List subList(int fromIndex, int toIndex) {
    // Delegates to sublistOf, which may return this list or EMPTY instead of a new view.
    return sublistOf(fromIndex, toIndex);
  }
}
