/*
 * Adapts an OkHttp HttpUrl to HttpUrlProvider, taking equality, hash code and text from the
 * wrapped URL.
 */
package app.network2;

import okhttp3.HttpUrl;

import network.HttpUrlProvider;

public final class HttpUrlHolder
  implements HttpUrlProvider
{
  public HttpUrl url;
  
  public HttpUrlHolder(HttpUrl paramHttpUrl)
  {
    url = paramHttpUrl;
  }
  
  /**
   * Equal to any HttpUrlProvider with an equal URL, not only to other HttpUrlHolder objects;
   * hashCode also uses the URL, so the two stay consistent.
   */
  @Override
  public final boolean equals(Object paramObject)
  {
    if ((paramObject instanceof HttpUrlProvider)) {
      return url.equals(((HttpUrlProvider)paramObject).getUrl());
    }
    return false;
  }
  
  @Override
  public final HttpUrl getUrl()
  {
    return url;
  }
  
  @Override
  public final int hashCode()
  {
    return url.hashCode();
  }
  
  @Override
  public final String toString()
  {
    return url.toString();
  }
}
