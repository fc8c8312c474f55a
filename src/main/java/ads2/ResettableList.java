/*
 * Random-access list contract that adds reset, copying from a position, and a resettable check.
 */
package ads2;

import java.util.List;
import java.util.RandomAccess;

public interface ResettableList<E> extends List<E>, RandomAccess {
    void reset();

    ResettableList<E> copyFrom(int pos);

    boolean isResettable();
}
