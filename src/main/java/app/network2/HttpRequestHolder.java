/*
 * Adapts OkHttp requests to the HttpRequest and RequestBuilder interfaces: RequestBuilderHolder
 * gathers headers on an OkHttp builder, and the outer constructor builds the final Request from
 * that builder.
 */
package app.network2;

import okhttp3.Request;

import network.HttpRequest;
import network.RequestBuilder;

public final class HttpRequestHolder
  implements HttpRequest
{
  public Request request;
  
  public HttpRequestHolder(HttpRequestHolder.RequestBuilderHolder paramRequestBuilderHolder)
  {
    // build() runs here, so the builder must already have a URL or OkHttp throws
    // IllegalStateException.
    request = paramRequestBuilderHolder.builder.build();
  }
  
  @Override
  public final String toString()
  {
    return request.toString();
  }
  
  public static final class RequestBuilderHolder
    implements RequestBuilder
  {
    public final Request.Builder builder = new Request.Builder();
    
    public RequestBuilderHolder() {}
    
    /**
     * Returns itself so calls can be chained; a repeated header name adds another value rather
     * than replacing the first.
     */
    public final RequestBuilder addHeader(String paramString1, String paramString2)
    {
      builder.addHeader(paramString1, paramString2);
      return this;
    }
  }
}
