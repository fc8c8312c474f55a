/*
 * Base iterator whose remove always throws UnsupportedOperationException, leaving subclasses to
 * provide only hasNext and next.
 */
package ads2;

import java.util.Iterator;

public abstract class ReadOnlyIterator<E> implements Iterator<E> {
    @Override // java.util.Iterator
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
