/*
 * Handles web view messages in one of two modes fixed by the constructor. Mode 0 reads a height
 * string from the message and, when it parses, stores it as the AdWebView's content height and
 * requests layout. Mode 1 looks up an EventTarget through a weak reference and fires its listener
 * for a matching eventName.
 */
package ads2;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.Map;

import ai.AdLog;
import common.ConstructorMarker;

public final class WebViewMessageHandler implements MessageHandler {

    // An AdWebView in mode 0, a WeakReference to an EventTarget in mode 1.
    public Object target;

  public int mode = 0;

    public WebViewMessageHandler(AdWebView adWebView) {
        target = adWebView;
    }

    public WebViewMessageHandler(EventTarget eventTarget) { mode = 1; target = new WeakReference<>(eventTarget); }

    public WebViewMessageHandler(EventTarget eventTarget, ConstructorMarker marker) {
        this(eventTarget);
    }

    @Override
    public final void handle(Object object, Map arg) {
  switch (mode) {
    default:
        // The target is held weakly so the handler does not keep it alive; once the target is
        // collected, the message does nothing.
        EventTarget eventTarget = (EventTarget) ((WeakReference) target).get();
        if (eventTarget != null) {
            String eventName = (String) arg.get("eventName");
            if ("".equals(eventName)) {
                eventTarget.eventListener.onEvent();
            }
        }
        return;

      case 0:
        AdWebViewContainer container = (AdWebViewContainer) object;
        if (arg != null) {
          String heightStr = (String) arg.get("height");
          if (!TextUtils.isEmpty(heightStr)) {
            try {
              int heightInt = Integer.parseInt(heightStr);
              // Updating under the web view's lock, and only when the height changes, avoids a
              // relayout for repeated equal heights; a parse failure is logged rather than thrown.
              synchronized ((AdWebView) target) {
                if (((AdWebView) target).contentHeight != heightInt) {
                  ((AdWebView) target).contentHeight = heightInt;
                  ((AdWebView) target).requestLayout();
                }
              }
            } catch (Exception e) { AdLog.logError("Exception occurred while getting webview content height", e);
            }
          }
  }
    return;
  }
    }
}
