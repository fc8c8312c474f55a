// Stand-in (part P6): the telemetry pipeline's record writer that sink.ListWriterSink hands each
// list of records to.
package storage;

import java.util.List;

public interface RecordWriter<T> {
    void write(List<T> records);
}
