/*
 * Defines a protobuf-lite message with a string name and a map from string keys to PropertyValue
 * messages, where each PropertyValue carries repeated strings, doubles and booleans. Both message
 * classes register a default instance at class load and serve builders, schema info and a lazily
 * created parser through dynamicMethod. The name is set by a static setter. The map is filled
 * through getEventPropertiesMutable, which swaps the shared empty map for a writable copy on first
 * use, and PropertiesDefaults supplies the map's entry prototype.
 */
package app.telemetry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;

import java.util.Map;
import java.util.Objects;

import com.google.protobuf.WireFormat.FieldType;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class TrackEvent extends GeneratedMessageLite<TrackEvent, TrackEvent.Builder> implements MessageLiteOrBuilder {
    /**
     * Begins as the shared empty map, which is not mutable; getEventPropertiesMutable replaces it
     * with a writable copy before anything is put in.
     */
    private MapFieldLite<String, PropertyValue> eventProperties_;
    private String eventName_;
    private static final TrackEvent DEFAULT_INSTANCE;
    private static volatile Parser<TrackEvent> PARSER;
    /**
     * The numbers 1 and 2 match the order of the names in BUILD_MESSAGE_INFO.
     */
    public static final int EVENTNAME_FIELD_NUMBER = 1;
    public static final int EVENTPROPERTIES_FIELD_NUMBER = 2;

    public TrackEvent() {
        this.eventProperties_ = MapFieldLite.emptyMapField();
        this.eventName_ = "";
    }

    // Runtime hook that creates instances, builders, parsers and schema info for this message.
    @Override
    public final Object dynamicMethod(final MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            // Every instance counts as initialized without a field check, and the set request is
            // ignored.
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            case BUILD_MESSAGE_INFO: {
                // The default entry after the map name supplies the String key and PropertyValue
                // value types, with PropertyValue's default instance as the value default.
                return newMessageInfo(TrackEvent.DEFAULT_INSTANCE, "", new Object[] { "eventName_", "eventProperties_", TrackEvent.PropertiesDefaults.defaultEntry });
            }
            case NEW_MUTABLE_INSTANCE: {
                return new TrackEvent();
            }
            case NEW_BUILDER: {
                return new TrackEvent.Builder();
            }
            case GET_PARSER: {
                // Lazily creates the parser once; the volatile field and the recheck under the
                // class lock keep racing threads from building two.
                Parser<TrackEvent> parser = TrackEvent.PARSER;
                if (parser == null) {
                    synchronized (TrackEvent.class) {
                        parser = TrackEvent.PARSER;
                        if (parser == null) {
                            parser = (TrackEvent.PARSER = new DefaultInstanceBasedParser<TrackEvent>(TrackEvent.DEFAULT_INSTANCE));
                        }
                    }
                }
                return parser;
            }
            case GET_DEFAULT_INSTANCE: {
                return TrackEvent.DEFAULT_INSTANCE;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    public final String getEventName() {
        return this.eventName_;
    }

    public static void setEventName(final TrackEvent instance, final String value) {
        // Both checks run before the write, so a null argument throws NullPointerException and
        // eventName_ keeps its old value.
        Objects.requireNonNull(instance);
        Objects.requireNonNull(value);
        instance.eventName_ = value;
    }

    /**
     * Copy-on-write: on a fresh instance the first call finds the immutable empty map and stores a
     * mutable copy, and later calls return that same map with no further copy. The returned map is
     * the field itself, so puts through it change this message. The raw Map return type drops the
     * String and PropertyValue types, and a null instance throws NullPointerException at the first
     * field read.
     */
    public static Map getEventPropertiesMutable(final TrackEvent instance) {
        MapFieldLite<String, PropertyValue> properties = instance.eventProperties_;
        if (!properties.isMutable()) {
            instance.eventProperties_ = properties.mutableCopy();
        }
        return instance.eventProperties_;
    }

    public static Builder newBuilder() {
        // The cast holds because createBuilder goes through the NEW_BUILDER case, which returns
        // this class's Builder.
        return (Builder) TrackEvent.DEFAULT_INSTANCE.createBuilder();
    }

    public static TrackEvent getDefaultInstance() {
        return TrackEvent.DEFAULT_INSTANCE;
    }

    static {
        // DEFAULT_INSTANCE is assigned inside the call, before it is registered for the class.
        GeneratedMessageLite.registerDefaultInstance(TrackEvent.class, DEFAULT_INSTANCE = new TrackEvent());
    }

    /**
     * Value type of eventProperties_, holding three repeated lists. All three may be filled at
     * once, since the type does not pick one.
     */
    public static final class PropertyValue extends GeneratedMessageLite<PropertyValue, PropertyValue.Builder> implements MessageLiteOrBuilder {
        private Internal.ProtobufList<String> stringVal_;
        private Internal.DoubleList doubleVal_;
        private Internal.BooleanList boolVal_;
        private static final PropertyValue DEFAULT_INSTANCE;
        private static volatile Parser<PropertyValue> PARSER;
        /**
         * Both sizes start at -1, which no size can equal, to mark them as not yet computed.
         */
        private int doubleValMemoizedSerializedSize;
        private int boolValMemoizedSerializedSize;
        public static final int STRINGVAL_FIELD_NUMBER = 1;
        public static final int DOUBLEVAL_FIELD_NUMBER = 2;
        public static final int BOOLVAL_FIELD_NUMBER = 3;

        public PropertyValue() {
            this.doubleValMemoizedSerializedSize = -1;
            this.boolValMemoizedSerializedSize = -1;
            // All three lists start as shared empty lists; the double and boolean fields use
            // primitive list types, so their elements are not boxed.
            this.stringVal_ = (Internal.ProtobufList<String>) (Internal.ProtobufList) emptyProtobufList();
            this.doubleVal_ = emptyDoubleList();
            this.boolVal_ = emptyBooleanList();
        }

        // Runtime hook that creates instances, builders, parsers and schema info for this message.
        @Override
        public final Object dynamicMethod(final MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
                case BUILD_MESSAGE_INFO: {
                    // Names follow field numbers 1 to 3; none is a map or message field, so no
                    // default entry or class follows them.
                    return newMessageInfo(TrackEvent.PropertyValue.DEFAULT_INSTANCE, "", new Object[] { "stringVal_", "doubleVal_", "boolVal_" });
                }
                case NEW_MUTABLE_INSTANCE: {
                    return new PropertyValue();
                }
                case NEW_BUILDER: {
                    return new PropertyValue.Builder();
                }
                case GET_PARSER: {
                    // Same once-only lazy parser creation as the outer message, locked on this
                    // nested class.
                    Parser<PropertyValue> parser = TrackEvent.PropertyValue.PARSER;
                    if (parser == null) {
                        synchronized (TrackEvent.PropertyValue.class) {
                            parser = TrackEvent.PropertyValue.PARSER;
                            if (parser == null) {
                                parser = (TrackEvent.PropertyValue.PARSER = new DefaultInstanceBasedParser<PropertyValue>(TrackEvent.PropertyValue.DEFAULT_INSTANCE));
                            }
                        }
                    }
                    return parser;
                }
                case GET_DEFAULT_INSTANCE: {
                    return TrackEvent.PropertyValue.DEFAULT_INSTANCE;
                }
                default: {
                    throw new UnsupportedOperationException();
                }
            }
        }

        /**
         * Returns the same object as getDefaultInstance; PropertiesDefaults calls it for the
         * default value of a map entry.
         */
        public static PropertyValue getDefaultValue() {
            return TrackEvent.PropertyValue.DEFAULT_INSTANCE;
        }

        public static PropertyValue getDefaultInstance() {
            return TrackEvent.PropertyValue.DEFAULT_INSTANCE;
        }

        static {
            // Registers the default instance that both getDefaultValue and getDefaultInstance
            // return.
            GeneratedMessageLite.registerDefaultInstance(PropertyValue.class, DEFAULT_INSTANCE = new PropertyValue());
        }

        public static final class Builder extends GeneratedMessageLite.Builder<PropertyValue, PropertyValue.Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(TrackEvent.PropertyValue.getDefaultInstance());
            }
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TrackEvent, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            // The builder starts from the registered default instance, so the name and map begin
            // at their defaults.
            super(TrackEvent.getDefaultInstance());
        }
    }

    public static final class PropertiesDefaults {
        public static final MapEntryLite<String, PropertyValue> defaultEntry;

        static {
            // Calling getDefaultValue here makes PropertyValue finish its own static
            // initialization first, so the entry's default value is PropertyValue's registered
            // default instance.
            defaultEntry = MapEntryLite.<String, PropertyValue>newDefaultInstance(FieldType.STRING, "", FieldType.MESSAGE, PropertyValue.getDefaultValue());
        }
    }
}
