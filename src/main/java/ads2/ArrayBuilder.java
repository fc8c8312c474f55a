/*
 * Growable array builder: each element goes into contents at index size. Before every write,
 * ensureCapacity either grows the array or makes a private copy of it. Collections that support it
 * are copied straight into the array in one step.
 */
package ads2;

import app.map.DisposableHelper;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

public class ArrayBuilder<E> extends AbstractComponent {
    public Object[] contents;
    /**
     * When set, contents is cloned before the next write even if it is already large enough;
     * ensureCapacity clears the flag after any copy.
     */
    public boolean expandable;
    /**
     * Number of filled slots; the next element goes at this index.
     */
    public int size;

    public ArrayBuilder(int size) {
        super(null);
        // size here is the initial capacity; the element count starts at zero.
        DisposableHelper.checkNonNegative(size, "initialCapacity");
        this.contents = new Object[size];
        this.size = 0;
    }

    @Override
    public AbstractComponent addAll(Iterable<? extends E> iterable) {
        // Room for the whole collection is reserved first, e.g. size 3 plus 10 items asks for 13.
        // A CopyableCollection then writes from offset size and returns the new end.
        if (iterable instanceof Collection) {
            Collection collection = (Collection) iterable;
            int size = this.size;
            ensureCapacity(collection.size() + size);
            if (collection instanceof CopyableCollection) {
                this.size = ((CopyableCollection) collection).copyIntoArray(this.contents, this.size);
                return this;
            }
        }
        super.addAll(iterable);
        return this;
    }

    public final ArrayBuilder<E> appendElement(E element) {
        Objects.requireNonNull(element);
        ensureCapacity(this.size + 1);
        Object[] objArr = this.contents;
        int i = this.size;
        this.size = i + 1;
        objArr[i] = element;
        return this;
    }

    public final void ensureCapacity(int i) {
        Object[] objArr = this.contents;
        if (objArr.length < i) {
            int length = objArr.length;
            if (i >= 0) {
                // Grows by half plus one; if that is still short, it jumps to the next power of
                // two above need minus 1. For example, length 4 asked for 5 gives 7, and length 4
                // asked for 20 gives 32.
                int i2 = length + (length >> 1) + 1;
                if (i2 < i) {
                    i2 = Integer.highestOneBit(i - 1) << 1;
                }
                // A growth sum that wraps negative is clamped to Integer.MAX_VALUE.
                if (i2 < 0) {
                    i2 = Integer.MAX_VALUE;
                }
                this.contents = Arrays.copyOf(objArr, i2);
                this.expandable = false;
                return;
            }
            // A negative request means the caller's size sum overflowed int.
            throw new AssertionError("cannot store more than MAX_VALUE elements");
        } else if (this.expandable) {
            // The array is big enough but flagged, so a clone keeps later writes off the previous
            // array.
            this.contents = (Object[]) objArr.clone();
            this.expandable = false;
        }
    }
}
