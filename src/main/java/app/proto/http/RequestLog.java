/*
 * Defines a protobuf-lite message recording one handled request, with fields numbered 1 to 16: id,
 * status, header map, body, URL, count, release, browser user agent, user name, user email, IP,
 * method, duration, operation name, operation type and browser href. Only some fields have getters
 * here. The protobuf runtime reaches all of them through dynamicMethod, which supplies metadata,
 * new instances, builders, the default instance and a lazily built parser. The static initializer
 * creates and registers the default instance, and builders start from it.
 */
package app.proto.http;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;

import com.google.protobuf.WireFormat.FieldType;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class RequestLog extends
    GeneratedMessageLite<RequestLog, RequestLog.RequestLogBuilder> implements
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

  public static final int STATUS_FIELD_NUMBER = 2;
  private int status_;

  /**
   * @return The status.
   */
  public int getStatus() {
    return status_;
  }

  public static final int HEADERS_FIELD_NUMBER = 3;
  public static final class RequestLogHeadersHolder {
    public static final MapEntryLite<
        String, String> HEADERS_DEFAULT_ENTRY =
            MapEntryLite.newDefaultInstance(
                FieldType.STRING,
                "",
                FieldType.STRING,
                "");
  }
  /**
   * Begins as the shared empty map field, so unset headers read as an empty map.
   */
  private MapFieldLite<String, String> headers_ =
      MapFieldLite.emptyMapField();

  public static final int BODY_FIELD_NUMBER = 4;
  private payload.BodyMessage body_;

  public payload.BodyMessage getBody() {
    payload.BodyMessage body = this.body_;
    // Returns the body type's default instance when the body is unset, never null.
    return body == null ? payload.BodyMessage.getDefaultInstance() : body;
  }

  public static final int URL_FIELD_NUMBER = 5;
  private String url_ = "";

  /**
   * <code>string url = 5;</code>
   *
   * @return The url.
   */
  public String getUrl() {
    return url_;
  }

  public static final int COUNT_FIELD_NUMBER = 6;
  private int count_;

  public static final int RELEASE_FIELD_NUMBER = 7;
  private String release_ = "";

  public static final int BROWSERUSERAGENT_FIELD_NUMBER = 8;
  private String browserUseragent_ = "";

  public static final int USERNAME_FIELD_NUMBER = 9;
  private String userName_ = "";

  public static final int USEREMAIL_FIELD_NUMBER = 10;
  private String userEmail_ = "";

  public static final int IP_FIELD_NUMBER = 11;
  private String ip_ = "";

  public static final int METHOD_FIELD_NUMBER = 12;
  /**
   * Kept as a raw int, so any wire number can be stored; getMethod converts it to an HttpMethod.
   */
  private int method_;

  /**
   * <code>.HttpMethod method = 12;</code>
   *
   * @return The method.
   */
  public HttpMethod getMethod() {
    HttpMethod result = HttpMethod.forNumber(method_);
    // Unknown numbers map to UNRECOGNIZED instead of null: a method_ of 2 gives POST, and 42 gives
    // UNRECOGNIZED.
    return result == null ? HttpMethod.UNRECOGNIZED : result;
  }

  public static final int DURATION_FIELD_NUMBER = 13;
  private double duration_;

  /**
   * <code>double duration = 13;</code>
   *
   * @return The duration.
   */
  public double getDuration() {
    return duration_;
  }

  public static final int OPERATIONNAME_FIELD_NUMBER = 14;
  private String operationName_ = "";

  public static final int OPERATIONTYPE_FIELD_NUMBER = 15;
  private String operationType_ = "";

  public static final int BROWSERHREF_FIELD_NUMBER = 16;
  private String browserHref_ = "";

  public static RequestLog getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
    case GET_MEMOIZED_IS_INITIALIZED: {
      // Every initialization check answers 1, meaning initialized.
      return (byte) 1;
    }
      case BUILD_MESSAGE_INFO: {
          // The map's default entry follows headers_, which gives the runtime the key and value
          // types for that map.
          Object[] objects = new Object[]{
              "reqId_",
              "status_",
              "headers_",
              RequestLogHeadersHolder.HEADERS_DEFAULT_ENTRY,
              "body_",
              "url_",
              "count_",
              "release_",
              "browserUseragent_",
              "userName_",
              "userEmail_",
              "",
              "method_",
              "duration_",
              "operationName_",
              "operationType_",
              "browserHref_",
          };
        String info =
            "";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
       }
    case NEW_MUTABLE_INSTANCE : {
      return new RequestLog();
    }
    case NEW_BUILDER: {
      return new RequestLog.RequestLogBuilder();
    }
    case GET_DEFAULT_INSTANCE: {
      return DEFAULT_INSTANCE;
    }
    case GET_PARSER: {
      Parser<
              RequestLog> parser = PARSER;
      // Double-checked locking on the volatile PARSER builds one parser, even when several threads
      // ask for it first at the same time.
      if (parser == null) {
        synchronized (RequestLog.class) {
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
      // Nothing needs storing here, since the initialization answer above is fixed.
      return null;
    }
    }
    // Other method kinds are not supported.
    throw new UnsupportedOperationException();
  }


  public static final class RequestLogBuilder extends
      GeneratedMessageLite.Builder<
            RequestLog, RequestLog.RequestLogBuilder> implements
            MessageLiteOrBuilder {
    public RequestLogBuilder() {
      // Builders start from the registered default instance, with all fields at their defaults.
      super(RequestLog.getDefaultInstance());
    }
  }
  private static final RequestLog DEFAULT_INSTANCE;

  static {
    // Runs when the class loads, so getDefaultInstance and the runtime's lookup by class both see
    // the same object.
    RequestLog defaultInstance = new RequestLog();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      RequestLog.class, defaultInstance);
  }

  private static volatile Parser<RequestLog> PARSER;
}
