/*
 * Lite message for a session event with timestamp, name, origin, duration and value fields.
 * Presence is tracked in bitField: 1 for timestamp, 2 name, 4 origin, 8 duration and 32 value.
 * Static setters set the bit and the field, and the clearers drop the bit and restore the default.
 * One default instance is created at class load and registered with LiteMessage, and dynamicMethod
 * supplies new messages, builders and schema data to the generic builder code.
 */
package app.measurement.proto;

import java.util.Objects;

public final class SessionEvent extends LiteMessage<SessionEvent, SessionEventBuilder>
        implements MessageContract {
    private static final SessionEvent DEFAULT_INSTANCE;
    private int bitField;

    private double value;
    private long timestamp;
    private long duration;
    private float floatValue;
    private String name = "";
    private String origin = "";

    static {
        SessionEvent sessionEvent = new SessionEvent();
        DEFAULT_INSTANCE = sessionEvent;
        LiteMessage.registerDefaultInstance(SessionEvent.class, sessionEvent);
    }

    // method - 1: 0 initialization state, 2 schema info, 3 new message, 4 new builder, 5 default instance
    @Override
    public final Object dynamicMethod(int method) {
        // Code 2 and any unlisted code give null. Code 1 always returns 1, so MessageBuilder.build
        // accepts this message without a schema check.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE,
                        "",
                        new Object[]{
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                ""
                        });
            case 3:
                return new SessionEvent();
            case 4:
                return new SessionEventBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static SessionEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Setters write straight into the passed instance, so callers must hand in one that is still
     * being built.
     */
    public static void setTimestamp(SessionEvent sessionEvent, long timestamp) {
        sessionEvent.bitField |= 1;
        sessionEvent.timestamp = timestamp;
    }

    public static void setName(SessionEvent sessionEvent, String name) {
        // A null name throws NullPointerException before the bit or the field changes, leaving the
        // message as it was.
        Objects.requireNonNull(name);
        sessionEvent.bitField |= 2;
        sessionEvent.name = name;
    }

    public static void setOrigin(SessionEvent sessionEvent, String origin) {
        Objects.requireNonNull(origin);
        sessionEvent.bitField |= 4;
        sessionEvent.origin = origin;
    }

    public static void clearOrigin(SessionEvent sessionEvent) {
        // In two's complement, -5 is ~4, which clears only the origin bit; the other clearers use
        // -9 for bit 8 and -33 for bit 32.
        sessionEvent.bitField &= -5;
        sessionEvent.origin = DEFAULT_INSTANCE.origin;
    }

    /**
     * Presence does not depend on the value: setDuration with 0 still makes hasDuration true,
     * while clearDuration makes it false.
     */
    public static void setDuration(SessionEvent sessionEvent, long duration) {
        sessionEvent.bitField |= 8;
        sessionEvent.duration = duration;
    }

    public static void clearDuration(SessionEvent sessionEvent) {
        sessionEvent.bitField &= -9;
        sessionEvent.duration = 0L;
    }

    public static void setValue(SessionEvent sessionEvent, double value) {
        sessionEvent.bitField |= 32;
        sessionEvent.value = value;
    }

    public static void clearValue(SessionEvent sessionEvent) {
        sessionEvent.bitField &= -33;
        sessionEvent.value = 0.0;
    }

    public final double getValue() {
        return value;
    }

    public final boolean hasTimestamp() {
        return (bitField & 1) != 0;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final String getName() {
        return name;
    }

    public final boolean hasOrigin() {
        return (bitField & 4) != 0;
    }

    public final String getOrigin() {
        return origin;
    }

    public final boolean hasDuration() {
        return (bitField & 8) != 0;
    }

    public final long getDuration() {
        return duration;
    }

    public final boolean hasValue() {
        return (bitField & 32) != 0;
    }

    public static SessionEventBuilder newBuilder() {
        return (SessionEventBuilder) DEFAULT_INSTANCE.createBuilder();
    }
}
