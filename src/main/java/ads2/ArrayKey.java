/*
 * Key wrapping an element array, compared by array content so it can be used in hashed
 * collections; the hash is computed lazily and cached.
 */
package ads2;

import java.util.Arrays;

public final class ArrayKey {
    /**
     * Shared key with zero elements.
     */
    public static final ArrayKey EMPTY = new ArrayKey();

    public final KeyElement[] elements;
    public final int size;

    public int hashCache;

    public ArrayKey(KeyElement... elements) {
        this.elements = elements;
        size = elements.length;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }

        ArrayKey other = (ArrayKey) object;
        return this.size == other.size && Arrays.equals(this.elements, other.elements);
    }

    @Override
    public final int hashCode() {
        // 0 means not yet computed, so an array whose real hash is 0 is rehashed on each call,
        // with the same result.
        if (hashCache == 0) {
            hashCache = Arrays.hashCode(elements);
        }
        return hashCache;
    }
}
