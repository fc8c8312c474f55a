/*
 * Maps protobuf wire numbers 0 to 8 to HTTP request methods, with UNRECOGNIZED marking numbers
 * outside that set. forNumber is the single lookup: valueOf, the value map and the verifier all
 * delegate to it. Adding a constant therefore needs a new case there as well as a new _VALUE
 * constant.
 */
package app.proto.http;

import com.google.protobuf.Internal;

public enum HttpMethod implements Internal.EnumLite {
  GET(0),
  HEAD(1),
  POST(2),
  PUT(3),
  DELETE(4),
  CONNECT(5),
  OPTIONS(6),
  TRACE(7),
  PATCH(8),
  /**
   * This constant carries -1, but forNumber(-1) returns null rather than this constant; callers
   * such as RequestLog.getMethod substitute it for null.
   */
  UNRECOGNIZED(-1),
  ;

  public static final int GET_VALUE = 0;
  public static final int HEAD_VALUE = 1;
  public static final int POST_VALUE = 2;
  public static final int PUT_VALUE = 3;
  public static final int DELETE_VALUE = 4;
  public static final int CONNECT_VALUE = 5;
  public static final int OPTIONS_VALUE = 6;
  public static final int TRACE_VALUE = 7;
  public static final int PATCH_VALUE = 8;


  @Override
  public final int getNumber() {
    // UNRECOGNIZED has no real wire number, so asking it for one throws.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static HttpMethod valueOf(int value) {
    // Gives the same result as forNumber, including null for unknown numbers.
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static HttpMethod forNumber(int value) {
    switch (value) {
      case 0:
        return GET;
      case 1:
        return HEAD;
      case 2:
        return POST;
      case 3:
        return PUT;
      case 4:
        return DELETE;
      case 5:
        return CONNECT;
      case 6:
        return OPTIONS;
      case 7:
        return TRACE;
      case 8:
        return PATCH;
      default:
        // Unknown numbers, for example 9 or -1, yield null rather than an exception.
        return null;
    }
  }

  public static Internal.EnumLiteMap<HttpMethod>
      internalGetValueMap() {
    return internalValueMap;
  }

  private static final Internal.EnumLiteMap<
          HttpMethod> internalValueMap =
      new Internal.EnumLiteMap<HttpMethod>() {
        @java.lang.Override
        public HttpMethod findValueByNumber(int number) {
          return HttpMethod.forNumber(number);
        }
      };

  public static Internal.EnumVerifier internalGetVerifier() {
    return HttpMethodVerifier.INSTANCE;
  }

  public static final class HttpMethodVerifier implements
          Internal.EnumVerifier {
    public static final HttpMethodVerifier INSTANCE = new HttpMethodVerifier();

    @java.lang.Override
    public boolean isInRange(int number) {
      // True only for 0 through 8, so 8 passes and 9 fails.
      return HttpMethod.forNumber(number) != null;
    }
  }

  private final int value;

  private HttpMethod(int value) {
    this.value = value;
  }
}
