/*
 * Read-only ListIterator over the source list of a ReadOnlyStringList, starting at the given
 * index. Moves and index queries delegate to that iterator, and every mutator throws
 * UnsupportedOperationException.
 */
package app.measurement.proto;

import java.util.ListIterator;

public final class StringListIterator implements ListIterator {
    public final ListIterator<String> delegate;

    public StringListIterator(ReadOnlyStringList list, int index) {
        this.delegate = list.source.listIterator(index);
    }

    @Override
    public final void add(Object obj) {
        // The cast runs first, so a non-String argument throws ClassCastException instead of
        // UnsupportedOperationException; set behaves the same way.
        String str = (String) obj;
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final boolean hasPrevious() {
        return this.delegate.hasPrevious();
    }

    @Override
    public final Object next() {
        return this.delegate.next();
    }

    @Override
    public final int nextIndex() {
        return this.delegate.nextIndex();
    }

    @Override
    public final Object previous() {
        return this.delegate.previous();
    }

    @Override
    public final int previousIndex() {
        return this.delegate.previousIndex();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(Object obj) {
        String str = (String) obj;
        throw new UnsupportedOperationException();
    }
}
