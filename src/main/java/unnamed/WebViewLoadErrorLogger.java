package unnamed;

import android.util.Log;

import be0.l_2;

import nd0.n_2;

/**
 * Logs a fixed debug message when the web view fails to load; takes no arguments and returns the
 * unit value.
 */
public final class WebViewLoadErrorLogger extends l_2 implements ae0.a_2 {

  public static final WebViewLoadErrorLogger instance = new WebViewLoadErrorLogger();

  @Override
  public final Object invoke() {
    Log.d("AdaWebView", "Error Loading AdaWebView");
    return n_2.a;
  }

  public WebViewLoadErrorLogger() {
    super(0);
  }
}
