// Stand-in (part P6): a telemetry pipeline's sink as the tree's sink.ListWriterSink implements it
// (that library's internals are not served): started, handed lists of records, flushed, closed.
package pipeline;

import java.util.List;

import records.Record;

public interface RecordSink {
    void start();

    void write(List<Record> records);

    void flush();

    void close();
}
