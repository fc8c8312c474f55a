/*
 * Defines protobuf-lite messages for a capture outcome. CaptureResult carries a total capture time
 * and a resource held in a oneof whose active case is tracked by resourceCase_, and BitmapSet is
 * the resource type. BitmapSet holds a map from integer keys to Bitmap2 entries, and each Bitmap2
 * carries contents bytes plus width, height and density. Each message class serves the runtime
 * through its s method, which returns new instances, builders, its registered default instance and
 * a parser built on first request. Values are written by static setters that change a given
 * message or, for bitmaps, by BitmapSet.Builder.putBitmaps, which makes the map mutable before
 * inserting.
 */
package app.capture;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;

import java.util.Map;
import java.util.Objects;

import proto.ContentBytes;
import proto.FieldType;
import proto.MessageMarker;
import proto.Parser;
import proto.RawMessageInfo;

public final class CaptureResult extends GeneratedMessageLite<CaptureResult, CaptureResult.Builder> implements MessageMarker {
    public static final int BITMAPRESOURCE_FIELD_NUMBER = 1;
    private static volatile Parser<CaptureResult> PARSER;
    public static final int TOTALCAPTURETIME_FIELD_NUMBER = 2;
    public static final int WEBPRESOURCE_FIELD_NUMBER = 4;
    private static final CaptureResult DEFAULT_INSTANCE = new CaptureResult();
    /**
     * Holds the current oneof value, whose meaning depends on resourceCase_.
     */
    private Object resource_;
    private double totalCaptureTime_;
    /**
     * Oneof discriminator: it is 0 until a resource setter runs and then holds the chosen field
     * number, for example 4 after setWebResource.
     */
    private int resourceCase_ = 0;

    static {
        GeneratedMessageLite.registerDefaultInstance(CaptureResult.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object s(GeneratedMessageLite.MethodToInvoke method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CaptureResult();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                // Oneof value and case slots come first, then entries in field-number order:
                // BitmapSet.class for field 1, totalCaptureTime_ for field 2, and BitmapSet.class
                // again for field 4, because both oneof members carry a BitmapSet.
                Object[] os = {"resource_", "resourceCase_", BitmapSet.class, "totalCaptureTime_", BitmapSet.class};
                CaptureResult defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", os);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Same double-checked locking as the nested messages: only the first caller that
                // sees null builds the parser under the class lock.
                Parser parser = PARSER;
                if (parser == null) {
                    Class clazz = CaptureResult.class;
                    synchronized (clazz) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Stores the double as given, with no range check, so negative or NaN times are kept.
     */
    public static void setTotalCaptureTime(CaptureResult message, double value) {
        message.totalCaptureTime_ = value;
    }

    /**
     * Both arguments are checked before anything changes. Storing the value replaces whatever the
     * oneof held before, including a case 1 value.
     */
    public static void setWebResource(CaptureResult defaultInstance, BitmapSet bitmapResource) {
        Objects.requireNonNull(defaultInstance);
        Objects.requireNonNull(bitmapResource);
        defaultInstance.resource_ = bitmapResource;
        // selects the webp resource case (field 4) of the resource oneof
        defaultInstance.resourceCase_ = 4;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.r();
    }

    public static CaptureResult getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CaptureResult, Builder> implements MessageMarker {
        public Builder() {
            super(CaptureResult.getDefaultInstance());
        }
    }

    /**
     * Bitmap message with contents bytes as field 1 and width, height and density as int fields 2,
     * 3 and 4.
     */
    public static final class Bitmap2 extends GeneratedMessageLite<Bitmap2, Bitmap2.Builder> implements MessageMarker {
        public static final int CONTENTS_FIELD_NUMBER = 1;
        public static final int DENSITY_FIELD_NUMBER = 4;
        public static final int HEIGHT_FIELD_NUMBER = 3;
        private static volatile Parser<Bitmap2> PARSER;
        public static final int WIDTH_FIELD_NUMBER = 2;
        private static final Bitmap2 DEFAULT_INSTANCE = new Bitmap2();
        private int density_;
        private int height_;
        private int width_;
        /**
         * Starts as ContentBytes.EMPTY, so an unset message does not hold null here.
         */
        private ContentBytes contents_ = ContentBytes.EMPTY;

        static {
            GeneratedMessageLite.registerDefaultInstance(Bitmap2.class, DEFAULT_INSTANCE);
        }

        @Override
        public final Object s(GeneratedMessageLite.MethodToInvoke method) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Bitmap2();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    // Listed in field-number order 1 to 4, matching the *_FIELD_NUMBER constants.
                    Object[] os = {"contents_", "width_", "height_", "density_"};
                    Bitmap2 defaultInstance = DEFAULT_INSTANCE;
                    return new RawMessageInfo(defaultInstance, "", os);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser parser = PARSER;
                    if (parser == null) {
                        Class clazz = Bitmap2.class;
                        synchronized (clazz) {
                            parser = PARSER;
                            if (parser == null) {
                                // Built from DEFAULT_INSTANCE; the lock ensures that concurrent
                                // first callers publish only one parser.
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Only the message is null-checked; value is stored as passed and replaces the EMPTY
         * default.
         */
        public static void setContents(Bitmap2 message, ContentBytes value) {
            Objects.requireNonNull(message);
            message.contents_ = value;
        }

        public static Bitmap2 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.r();
        }

        /**
         * Returns the same object as getDefaultInstance; the Builder constructor goes through this
         * method.
         */
        public static Bitmap2 getDefaultInstanceValue() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<Bitmap2, Builder> implements MessageMarker {
            public Builder() {
                super(Bitmap2.getDefaultInstanceValue());
            }
        }
    }

    /**
     * Message wrapping a single map field, bitmaps, with uint32 keys and Bitmap2 values.
     */
    public static final class BitmapSet extends GeneratedMessageLite<BitmapSet, BitmapSet.Builder> implements MessageMarker {
        public static final int BITMAPS_FIELD_NUMBER = 1;
        private static volatile Parser<BitmapSet> PARSER;
        private static final BitmapSet DEFAULT_INSTANCE = new BitmapSet();
        /**
         * Begins as the shared empty map field. mutableBitmaps checks isMutable and swaps in a
         * copy, so writes through putBitmaps go to that copy rather than the shared instance.
         */
        private MapFieldLite<Integer, Bitmap2> bitmaps_ = MapFieldLite.EMPTY_MAP_FIELD;

        static {
            GeneratedMessageLite.registerDefaultInstance(BitmapSet.class, DEFAULT_INSTANCE);
        }

        // default map entry (uint32 key, Bitmap2 value) used to describe the bitmaps field
        public static final class BitmapsEntryHolder {
            public static final MapEntryLite<Integer, Bitmap2> bitmapsDefaultEntry;

            static {
                // The prototype entry pairs key default 0 with Bitmap2's default instance, and the
                // two field types tell the runtime how to encode each side.
                FieldType fieldType = FieldType.UINT32;
                Integer n = 0;
                FieldType fieldType2 = FieldType.MESSAGE;
                Bitmap2 defaultInstance = Bitmap2.getDefaultInstance();
                bitmapsDefaultEntry = new MapEntryLite<Integer, Bitmap2>(fieldType, n, fieldType2, defaultInstance);
            }
        }

        @Override
        public final Object s(GeneratedMessageLite.MethodToInvoke method) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new BitmapSet();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO: {
                    // The map field name is followed by its default entry, which supplies the key
                    // and value types for the map.
                    Object[] os = {"bitmaps_", BitmapsEntryHolder.bitmapsDefaultEntry};
                    BitmapSet defaultInstance = DEFAULT_INSTANCE;
                    return new RawMessageInfo(defaultInstance, "", os);
                }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER: {
                    Parser parser = PARSER;
                    if (parser == null) {
                        Class clazz = BitmapSet.class;
                        synchronized (clazz) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Copy-on-write: the first call on an instance whose map is not mutable replaces bitmaps_
         * with a mutable copy, and later calls return that same map. A null object throws at the
         * field read.
         */
        public static Map mutableBitmaps(BitmapSet object) {
            MapFieldLite<Integer, Bitmap2> mFL = object.bitmaps_;
            if (!mFL.isMutable) {
                object.bitmaps_ = mFL.mutableCopy();
            }
            return object.bitmaps_;
        }

        public static BitmapSet getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.r();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<BitmapSet, Builder> implements MessageMarker {
            /**
             * Calls n() first and then writes into the map of the message being built. A key
             * already present has its Bitmap2 replaced, and the builder is returned for chaining.
             */
            public final Builder putBitmaps(int key2, Bitmap2 value2) {
                n();
                Map map = mutableBitmaps(instance);
                // A Java int carries the uint32 key, so a negative key2 such as -1 is written on
                // the wire as 4294967295.
                Integer n = key2;
                ((MapFieldLite)map).put(n, value2);
                return this;
            }

            public Builder() {
                super(BitmapSet.getDefaultInstance());
            }
        }
    }
}
