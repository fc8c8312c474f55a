/*
 * Holds a set of Option values built from varargs and offers two ways to copy it: clone() makes
 * another OptionList through create(), and toSnapshot() copies the current items into a Builder's
 * plain list.
 */
package app.options;

import androidx.camera.core.impl.d_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import app.collection.ValueSet;

public final class OptionList extends ValueSet<Option>{
    /**
     * Adds the arguments in the order given; how duplicates are handled is left to
     * ValueSet.addAll.
     */
    public OptionList(Option... options) {
        addAll(Arrays.asList(options));
    }

    /**
     * The Builder gets its own ArrayList, so later changes to this set do not show up in the
     * snapshot's items.
     */
    public final OptionList.Builder toSnapshot() {
        return new OptionList.Builder(getAllItems());
    }

    @Override
    public final ValueSet<Option> clone() {
        // Builds the copy through create(), so the clone is also an OptionList, and then fills it
        // with the current items.
        ValueSet<Option> copy = create();
        copy.addAll(getAllItems());
        return copy;
    }

    public static OptionList create() {
        return new OptionList();
    }

    public static final class Builder {
        public final ArrayList<Option> items = new ArrayList<>();

        public Builder(List<Option> options) {
            for (Option option : options) {
                items.add(option);
            }
        }

        public final List<d_2> getDescriptors() {
            List<d_2> descriptors = new ArrayList<>();
            for (Option option : this.items) {
                Objects.requireNonNull(option);
            }
            return descriptors;
        }
    }
}
