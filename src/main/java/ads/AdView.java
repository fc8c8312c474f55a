/*
 * Ad view built on BaseAdView that rejects a null Context and exposes the client's video
 * controller.
 */
package ads;

import android.content.Context;

public final class AdView extends BaseAdView {
  public AdView(Context context) {
        super(context);

        common.Checks.checkNotNull(context, "Context cannot be null");
    }

  public final VideoController getVideoController() {
    // Returns null until a client exists.
    return client != null ? client.videoController : null;
  }
}
