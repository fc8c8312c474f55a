/*
 * No-argument callback that writes one fixed debug message under a fixed tag to the Android log,
 * then returns Unit. One shared instance serves every caller.
 */
package unnamed;

import android.util.Log;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WebViewLoadErrorLogger extends Lambda implements Function0 {

  public static final WebViewLoadErrorLogger instance = new WebViewLoadErrorLogger();

  @Override
  public final Object invoke() {
    Log.d("AdaWebView", "Error Loading AdaWebView");
    return Unit.INSTANCE;
  }

  public WebViewLoadErrorLogger() {
    super(0);
  }
}
