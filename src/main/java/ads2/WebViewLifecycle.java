/*
 * Lifecycle listener that ignores resume and pause, and on destroy destroys the AdWebViewContainer
 * held in its AdWebViewRef.
 */
package ads2;

import android.content.Context;

public final class WebViewLifecycle implements LifecycleListener {

    public final AdWebViewRef holder;

    public WebViewLifecycle(AdWebViewRef holder) {
        this.holder = holder;
    }

    @Override
    public final void onResume(Context context) { }

    @Override
    public final void onPause(Context context) { }

    @Override
    public final void onDestroy(Context context) {
  ((AdWebViewContainer) holder.value).destroy();
    }
}
