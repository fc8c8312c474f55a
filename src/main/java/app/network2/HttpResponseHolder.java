/*
 * Adapts an OkHttp Response to the HttpResponse interface, forwarding status code, headers, body
 * and close to the wrapped response.
 */
package app.network2;

import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.ResponseBody;

import network.HttpResponse;

public final class HttpResponseHolder
  implements HttpResponse
{
  public final Response response;
  
  public HttpResponseHolder(Response paramResponse)
  {
    response = paramResponse;
  }
  
  /**
   * Each call makes a new ResponseBodyHolder around the same OkHttp body, which can be consumed
   * only once however many holders exist.
   */
  @Override
  public final ResponseBodyHolder body()
  {
    ResponseBody localResponseBody = response.body();
    return new ResponseBodyHolder(localResponseBody);
  }
  
  /**
   * Closing the OkHttp response also closes its body, so a body holder needs no separate close
   * afterwards.
   */
  @Override
  public final void close()
  {
    response.close();
  }
  
  @Override
  public final int code()
  {
    return response.code();
  }
  
  @Override
  public final Headers headers()
  {
    return response.headers();
  }
  
  @Override
  public final String toString()
  {
    return response.toString();
  }
}
