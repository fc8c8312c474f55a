/*
 * Describes a message type through a flag, its default instance and an integer kind.
 */
package app.measurement.proto;

public interface MessageDescription {
    boolean isFlagged();

    ProtoMessage getDefaultInstance();

    int getKind();
}
