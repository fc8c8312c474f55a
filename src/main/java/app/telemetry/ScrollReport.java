/*
 * Defines protobuf-lite messages: an outer one with an int, a string, two string-keyed maps
 * (unsigned 32-bit and float values) and a repeated ScrollableNode field, where each
 * ScrollableNode holds a string, a float and a repeated NodeSelector field of two strings, a
 * string list and an int. Each message class registers a default instance in a static block,
 * starts its Builder from it, and serves instances, builders, schema info and a lazily built
 * parser through dynamicMethod. The two Defaults holders give the map entry prototypes paired with
 * each map in the outer schema info.
 */
package app.telemetry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;

import java.util.Objects;

import com.google.protobuf.WireFormat.FieldType;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ScrollReport extends GeneratedMessageLite<ScrollReport, ScrollReport.Builder> implements MessageLiteOrBuilder {
    /**
     * setEventCount stores any int here unchanged, negatives included, since nothing checks the
     * range.
     */
    private int eventCount_;
    /**
     * Both map fields begin as the shared empty map field; this one is set at its declaration and
     * hrefMaxScroll_ in the constructor, with the same result.
     */
    private MapFieldLite<String, Integer> hrefActivityCounts_ = MapFieldLite.emptyMapField();
    private MapFieldLite<String, Float> hrefMaxScroll_;
    private String userID_;
    private Internal.ProtobufList<ScrollableNode> scrollableNodes_;
    private static final ScrollReport DEFAULT_INSTANCE;
    private static volatile Parser<ScrollReport> PARSER;
    /**
     * The five numbers run 1 to 5 in the same order as the names listed in BUILD_MESSAGE_INFO
     * below.
     */
    public static final int EVENTCOUNT_FIELD_NUMBER = 1;
    public static final int HREFACTIVITYCOUNTS_FIELD_NUMBER = 2;
    public static final int USERID_FIELD_NUMBER = 3;
    public static final int HREFMAXSCROLL_FIELD_NUMBER = 4;
    public static final int SCROLLABLENODES_FIELD_NUMBER = 5;

    public ScrollReport() {
        this.hrefMaxScroll_ = MapFieldLite.emptyMapField();
        this.userID_ = "";
        // Starts as the shared empty list, so an instance that never gets nodes holds an empty
        // list rather than null.
        this.scrollableNodes_ = (Internal.ProtobufList<ScrollableNode>) (Internal.ProtobufList) emptyProtobufList();
    }

    // Runtime hook that creates instances, builders, parsers and schema info for this message.
    @Override
    public final Object dynamicMethod(final MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            // Every instance counts as initialized with no field check, and the set request is a
            // no-op.
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            case BUILD_MESSAGE_INFO: {
                // Names appear in field-number order 1 to 5; each map name is followed by its
                // default entry and the repeated message name by its element class, which is how
                // the runtime learns the key, value and element types.
                return newMessageInfo(ScrollReport.DEFAULT_INSTANCE, "", new Object[] { "eventCount_", "hrefActivityCounts_", ScrollReport.HrefActivityCountsDefaults.defaultEntry, "userID_", "hrefMaxScroll_", ScrollReport.HrefMaxScrollDefaults.defaultEntry, "scrollableNodes_", ScrollReport.ScrollableNode.class });
            }
            case NEW_MUTABLE_INSTANCE: {
                return new ScrollReport();
            }
            case NEW_BUILDER: {
                return new ScrollReport.Builder();
            }
            case GET_DEFAULT_INSTANCE: {
                return ScrollReport.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // PARSER is volatile, so a parser published by one thread is seen fully built by
                // others; the recheck under the class lock keeps creation to one parser.
                Parser<ScrollReport> parser = ScrollReport.PARSER;
                if (parser == null) {
                    synchronized (ScrollReport.class) {
                        parser = ScrollReport.PARSER;
                        if (parser == null) {
                            parser = (ScrollReport.PARSER = new DefaultInstanceBasedParser<ScrollReport>(ScrollReport.DEFAULT_INSTANCE));
                        }
                    }
                }
                return parser;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    public static void setEventCount(final ScrollReport instance, final int value) {
        // With no null check, a null instance throws NullPointerException at this write.
        instance.eventCount_ = value;
    }

    public static void setUserId(final ScrollReport instance, final String value) {
        // A null instance or value throws before the write, so userID_ stays non-null.
        Objects.requireNonNull(instance);
        Objects.requireNonNull(value);
        instance.userID_ = value;
    }

    public static Builder newBuilder() {
        // The cast holds because createBuilder goes through the NEW_BUILDER case, which returns
        // this class's Builder.
        return (Builder) ScrollReport.DEFAULT_INSTANCE.createBuilder();
    }

    public static ScrollReport getDefaultInstance() {
        return ScrollReport.DEFAULT_INSTANCE;
    }

    static {
        // The assignment inside the call fills DEFAULT_INSTANCE before it is registered for the
        // class.
        GeneratedMessageLite.registerDefaultInstance(ScrollReport.class, DEFAULT_INSTANCE = new ScrollReport());
    }

    /**
     * Element type of scrollableNodes_: a string, a float and an ordered list of NodeSelector
     * messages, with the same default, builder and parser machinery as the outer message.
     */
    public static final class ScrollableNode extends GeneratedMessageLite<ScrollableNode, ScrollableNode.Builder> implements MessageLiteOrBuilder {
        private String href_;
        /**
         * A primitive float, so an unset value reads as 0.0f rather than null.
         */
        private float maxScroll_;
        private Internal.ProtobufList<NodeSelector> nodePath_;
        private static final ScrollableNode DEFAULT_INSTANCE;
        private static volatile Parser<ScrollableNode> PARSER;
        public static final int HREF_FIELD_NUMBER = 1;
        public static final int MAXSCROLL_FIELD_NUMBER = 2;
        public static final int NODEPATH_FIELD_NUMBER = 3;

        public ScrollableNode() {
            this.href_ = "";
            // Both fields start non-null: the string empty and the list as the shared empty list.
            this.nodePath_ = (Internal.ProtobufList<NodeSelector>) (Internal.ProtobufList) emptyProtobufList();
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
                    // NodeSelector.class follows nodePath_ so the runtime knows the element type
                    // of that repeated field; the names match field numbers 1 to 3.
                    return newMessageInfo(ScrollReport.ScrollableNode.DEFAULT_INSTANCE, "", new Object[] { "href_", "maxScroll_", "nodePath_", ScrollReport.NodeSelector.class });
                }
                case NEW_MUTABLE_INSTANCE: {
                    return new ScrollableNode();
                }
                case NEW_BUILDER: {
                    return new ScrollableNode.Builder();
                }
                case GET_PARSER: {
                    // Lazily creates this nested class's own parser once, with the same volatile
                    // read and locked recheck as the outer message.
                    Parser<ScrollableNode> parser = ScrollReport.ScrollableNode.PARSER;
                    if (parser == null) {
                        synchronized (ScrollReport.ScrollableNode.class) {
                            parser = ScrollReport.ScrollableNode.PARSER;
                            if (parser == null) {
                                parser = (ScrollReport.ScrollableNode.PARSER = new DefaultInstanceBasedParser<ScrollableNode>(ScrollReport.ScrollableNode.DEFAULT_INSTANCE));
                            }
                        }
                    }
                    return parser;
                }
                case GET_DEFAULT_INSTANCE: {
                    return ScrollReport.ScrollableNode.DEFAULT_INSTANCE;
                }
                default: {
                    throw new UnsupportedOperationException();
                }
            }
        }

        public static ScrollableNode getDefaultInstance() {
            return ScrollReport.ScrollableNode.DEFAULT_INSTANCE;
        }

        static {
            // Registers this nested class's default instance, which its Builder and parser both
            // start from.
            GeneratedMessageLite.registerDefaultInstance(ScrollableNode.class, DEFAULT_INSTANCE = new ScrollableNode());
        }

        public static final class Builder extends GeneratedMessageLite.Builder<ScrollableNode, ScrollableNode.Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(ScrollReport.ScrollableNode.getDefaultInstance());
            }
        }
    }

    /**
     * Element type of nodePath_: two strings, a repeated string list and an int, with the usual
     * default instance, Builder and parser.
     */
    public static final class NodeSelector extends GeneratedMessageLite<NodeSelector, NodeSelector.Builder> implements MessageLiteOrBuilder {
        /**
         * Fields are declared in a different order from their field numbers, where classList_ is
         * number 3 and nthChild_ number 4.
         */
        private Internal.ProtobufList<String> classList_;
        private int nthChild_;
        private String nodeName_;
        private String id_;
        private static final NodeSelector DEFAULT_INSTANCE;
        private static volatile Parser<NodeSelector> PARSER;
        public static final int NODENAME_FIELD_NUMBER = 1;
        public static final int ID_FIELD_NUMBER = 2;
        public static final int CLASSLIST_FIELD_NUMBER = 3;
        public static final int NTHCHILD_FIELD_NUMBER = 4;

        public NodeSelector() {
            this.nodeName_ = "";
            this.id_ = "";
            // Starts with both strings set and the list as the shared empty list, so no field is
            // null.
            this.classList_ = (Internal.ProtobufList<String>) (Internal.ProtobufList) emptyProtobufList();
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
                    // The names follow field numbers 1 to 4, not the declaration order of the
                    // fields above.
                    return newMessageInfo(ScrollReport.NodeSelector.DEFAULT_INSTANCE, "", new Object[] { "nodeName_", "id_", "classList_", "nthChild_" });
                }
                case NEW_MUTABLE_INSTANCE: {
                    return new NodeSelector();
                }
                case NEW_BUILDER: {
                    return new NodeSelector.Builder();
                }
                case GET_PARSER: {
                    // Same once-only lazy parser creation, locked on this nested class.
                    Parser<NodeSelector> parser = ScrollReport.NodeSelector.PARSER;
                    if (parser == null) {
                        synchronized (ScrollReport.NodeSelector.class) {
                            parser = ScrollReport.NodeSelector.PARSER;
                            if (parser == null) {
                                parser = (ScrollReport.NodeSelector.PARSER = new DefaultInstanceBasedParser<NodeSelector>(ScrollReport.NodeSelector.DEFAULT_INSTANCE));
                            }
                        }
                    }
                    return parser;
                }
                case GET_DEFAULT_INSTANCE: {
                    return ScrollReport.NodeSelector.DEFAULT_INSTANCE;
                }
                default: {
                    throw new UnsupportedOperationException();
                }
            }
        }

        public static NodeSelector getDefaultInstance() {
            return ScrollReport.NodeSelector.DEFAULT_INSTANCE;
        }

        static {
            // DEFAULT_INSTANCE is set inside the call, before its registration.
            GeneratedMessageLite.registerDefaultInstance(NodeSelector.class, DEFAULT_INSTANCE = new NodeSelector());
        }

        public static final class Builder extends GeneratedMessageLite.Builder<NodeSelector, NodeSelector.Builder> implements MessageLiteOrBuilder {
            public Builder() {
                super(ScrollReport.NodeSelector.getDefaultInstance());
            }
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ScrollReport, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            // The builder starts from the registered default instance, so every field begins at
            // its default.
            super(ScrollReport.getDefaultInstance());
        }
    }

    /**
     * Entry prototype for hrefMaxScroll_, with a string key and a float value whose default is
     * 0.0f; BUILD_MESSAGE_INFO passes it right after that field's name.
     */
    public static final class HrefMaxScrollDefaults {
        public static final MapEntryLite<String, Float> defaultEntry;

        static {
            defaultEntry = MapEntryLite.<String, Float>newDefaultInstance(FieldType.STRING, "", FieldType.FLOAT, 0.0f);
        }
    }

    public static final class HrefActivityCountsDefaults {
        public static final MapEntryLite<String, Integer> defaultEntry;

        static {
            // The value is an unsigned 32-bit number on the wire but a Java int here, so a count
            // of 3000000000 reads back as -1294967296.
            defaultEntry = MapEntryLite.<String, Integer>newDefaultInstance(FieldType.STRING, "", FieldType.UINT32, 0);
        }
    }
}
