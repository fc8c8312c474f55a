// Stand-in (part P6): the measurement SDK's protobuf-lite unmodifiable string list as its copy
// (app.measurement.proto.StringListIterator) names it: a read-only view of its source list.
package app.measurement.proto;

import java.util.AbstractList;
import java.util.List;

public final class ReadOnlyStringList extends AbstractList<String> {
    public final List<String> source;

    public ReadOnlyStringList(List<String> source) {
        this.source = source;
    }

    @Override
    public String get(int index) {
        return source.get(index);
    }

    @Override
    public int size() {
        return source.size();
    }
}
