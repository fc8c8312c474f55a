package app.events;

import com.heapanalytics.__shaded__.com.google.protobuf.y_2;

/**
 * Marker type pairing request and response message types.
 */
public interface ProtoChannel<REQ extends y_2, RES extends y_2> {}
