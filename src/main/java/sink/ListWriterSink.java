/*
 * RecordSink that passes each list of records straight to a RecordWriter; flush, close and start
 * do nothing, so any buffering or cleanup is left to the writer.
 */
package sink;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import pipeline.RecordSink;

import records.Record;

import storage.RecordWriter;

public final class ListWriterSink implements RecordSink {
    public final RecordWriter<Record> writer;

    public ListWriterSink(RecordWriter<Record> writer) {
        Intrinsics.checkNotNullParameter(writer, "writer");
        this.writer = writer;
    }

    @Override
    public void write(List<Record> list) {
        this.writer.write(list);
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }

    @Override
    public void start() {
    }
}
