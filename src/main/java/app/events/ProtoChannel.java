/*
 * Declares an empty interface typed by protobuf request and response messages.
 */
package app.events;

import com.google.protobuf.MessageLite;

public interface ProtoChannel<REQ extends MessageLite, RES extends MessageLite> {}
