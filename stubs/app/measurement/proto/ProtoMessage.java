// Stand-in (part P6): the measurement SDK's protobuf-lite message type as its copies in
// app/measurement/proto name it (that SDK's protobuf runtime is not served under these names);
// the message description hands out a default instance of it.
package app.measurement.proto;

public interface ProtoMessage {
}
