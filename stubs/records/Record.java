// Stand-in (part P6): one record of the telemetry pipeline that sink.ListWriterSink passes on;
// the tree reads no member of it.
package records;

public class Record {
}
