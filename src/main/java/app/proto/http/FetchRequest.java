/*
 * Defines a protobuf-lite message describing an outgoing fetch call, with fields numbered 1 to 8:
 * request id, URL, a string-to-string header map, a body message, a numeric method, referrer, mode
 * and credentials. The protobuf runtime drives the message through dynamicMethod, which hands out
 * field metadata, fresh instances, builders, the shared default instance and a lazily created
 * parser. The static initializer creates and registers the default instance, and builders start
 * from it.
 */
package app.proto.http;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;

import com.google.protobuf.WireFormat.FieldType;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class FetchRequest extends
    GeneratedMessageLite<FetchRequest, FetchRequest.FetchRequestBuilder> implements
    MessageLiteOrBuilder {

  public static final int REQID_FIELD_NUMBER = 1;
  private String reqId_ = "";

  /**
   * <code>string reqId = 1;</code>
   *
   * @return The reqId.
   */
  public String getReqId() {
    return reqId_;
  }

  public static final int URL_FIELD_NUMBER = 2;
  private String url_ = "";

  public static final int HEADERS_FIELD_NUMBER = 3;
  public static final class FetchRequestHeadersHolder {
    public static final MapEntryLite<
        String, String> HEADERS_DEFAULT_ENTRY =
            MapEntryLite.newDefaultInstance(
                FieldType.STRING,
                "",
                FieldType.STRING,
                "");
  }
  /**
   * Starts as the shared empty map field, so an unset header map reads as empty rather than null.
   */
  private MapFieldLite<String, String> headers_ =
      MapFieldLite.emptyMapField();

  public static final int BODY_FIELD_NUMBER = 4;
  private payload.BodyMessage body_;

  public payload.BodyMessage getBody() {
    payload.BodyMessage body = this.body_;
    // An unset body reads as the body type's default instance, so callers never get null here.
    return body == null ? payload.BodyMessage.getDefaultInstance() : body;
  }

  public static final int METHOD_FIELD_NUMBER = 5;
  /**
   * Holds the raw wire number of the method, which HttpMethod.forNumber can map, for example 4 to
   * DELETE.
   */
  private int method_;

  public static final int REFERRER_FIELD_NUMBER = 6;
  private String referrer_ = "";

  public static final int MODE_FIELD_NUMBER = 7;
  private String mode_ = "";

  public static final int CREDENTIALS_FIELD_NUMBER = 8;
  private String credentials_ = "";

  public static FetchRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
      case BUILD_MESSAGE_INFO: {
          // The map's default entry sits right after headers_ so that the runtime knows the key
          // and value types of that map.
          Object[] objects = new Object[]{
              "reqId_",
              "url_",
              "headers_",
              FetchRequestHeadersHolder.HEADERS_DEFAULT_ENTRY,
              "body_",
              "method_",
              "referrer_",
              "mode_",
              "credentials_",
          };
        String info =
            "";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
       }
    case NEW_MUTABLE_INSTANCE : {
      return new FetchRequest();
    }
    case NEW_BUILDER: {
      return new FetchRequest.FetchRequestBuilder();
    }
    case GET_DEFAULT_INSTANCE: {
      return DEFAULT_INSTANCE;
    }
    case GET_PARSER: {
      Parser<
              FetchRequest> parser = PARSER;
      // Double-checked locking on the volatile PARSER creates the parser only once, even when
      // several threads make their first call at the same time.
      if (parser == null) {
        synchronized (FetchRequest.class) {
          parser = PARSER;
          if (parser == null) {
            PARSER = parser =
                new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
          }
        }
      }
      return parser;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    // Any method kind not handled above is unsupported.
    throw new UnsupportedOperationException();
  }


  public static final class FetchRequestBuilder extends
      GeneratedMessageLite.Builder<
            FetchRequest, FetchRequest.FetchRequestBuilder> implements
            MessageLiteOrBuilder {
    public FetchRequestBuilder() {
      // A new builder starts from the default instance, with every field at its default value.
      super(FetchRequest.getDefaultInstance());
    }
  }
  private static final FetchRequest DEFAULT_INSTANCE;

  static {
    FetchRequest defaultInstance = new FetchRequest();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      FetchRequest.class, defaultInstance);
  }

  private static volatile Parser<FetchRequest> PARSER;
}
