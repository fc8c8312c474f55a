/*
 * Adapts an OkHttpClient to the HttpClientProvider interface by holding it in a public field.
 */
package app.network2;

import okhttp3.OkHttpClient;

import network.HttpClientProvider;

public final class HttpClientHolder
  implements HttpClientProvider
{
  public final OkHttpClient client;
  
  public HttpClientHolder(OkHttpClient paramOkHttpClient)
  {
    client = paramOkHttpClient;
  }
}
