package app.events;

import com.heapanalytics.__shaded__.com.google.protobuf.y_2;

/**
 * Marker type linking a request and response message type.
 */
public interface ProtoService<REQ extends y_2, RES extends y_2> {}
