/*
 * Wraps an OkHttp ResponseBody as a Closeable that exposes the body as a character Reader.
 */
package app.network2;

import java.io.Closeable;
import java.io.Reader;

import okhttp3.ResponseBody;

public final class ResponseBodyHolder
  implements Closeable
{
  public final ResponseBody body;
  
  public ResponseBodyHolder(ResponseBody paramResponseBody)
  {
    body = paramResponseBody;
  }
  
  @Override
  public final void close()
  {
    body.close();
  }
  
  /**
   * charStream decodes with the charset from the response's Content-Type, falling back to UTF-8
   * when none is given.
   */
  public final Reader getReader()
  {
    return body.charStream();
  }
}
