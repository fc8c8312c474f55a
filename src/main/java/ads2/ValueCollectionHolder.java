/*
 * Collects one result per input of a CombinedFuture into a list whose positions match the inputs,
 * then completes with that list. The constructor fills one null slot per input, setValue boxes
 * each value into its slot, and finish unboxes them into an unmodifiable list. After clear, both
 * setValue and finish do nothing.
 */
package ads2;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import checks.DisposableHelper;

public abstract class ValueCollectionHolder<V, C> extends CombinedFuture<V, C> {

    // One slot per input, filled as the inputs complete.
    public AbstractCollection values;

    public ValueCollectionHolder(InputCollection source) {
        super(source, true, true);
        AbstractCollection inducedValues;
        List openValues;
        if (source.isEmpty()) {
            inducedValues = ArrayBackedList.EMPTY;
            openValues = ArrayBackedList.EMPTY;
        } else {
            int size = source.size();
            DisposableHelper.checkNonNegative(size, "initialArraySize");
            ArrayList list = new ArrayList<>(size);
            openValues = list;
            inducedValues = list;
        }

        // Pre-filling makes set(index) valid for every input index; for 3 inputs the list starts
        // as [null, null, null]. With no inputs the loop does not run, so the shared empty list is
        // left unchanged.
        for (int i = 0; i < source.size(); i++) {
            openValues.add(null);
        }
        values = inducedValues;
    }

    @Override
    public final void finish() {
        AbstractCollection values = this.values;
        if (values != null) {
            int i1 = ((List) values).size();
            DisposableHelper.checkNonNegative(i1, "initialArraySize");
            ArrayList listIterator = new ArrayList(i1);
            for (Object item : (List) values) {
                ValueBox box = (ValueBox) item;
         // Unfilled slots come out as null, so with 3 inputs and only setValue(1, "b") the result
         // is [null, "b", null].
         listIterator.add(box != null ? box.value : null);
            }
            complete((C) Collections.unmodifiableList(listIterator));
        }
    }

    @Override
    public final void setValue(int index, V value) {
        AbstractCollection values = this.values;
        if (values != null) {
            ((List) values).set(index, new ValueBox<>(value));
        }
    }

    @Override
    public final void clear(CombinedFuture.ReleaseReason listener) {
        Objects.requireNonNull(listener);
        inputs = null;
        values = null;
    }
}
