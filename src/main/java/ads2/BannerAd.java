/*
 * Banner ad that keeps its view, container, mode and two flags, and reports whether the
 * container's controller is active.
 */
package ads2;

import android.view.View;

public final class BannerAd extends BaseAd {
    public final View view;
    public final AdContainer container;

    public final int mode;
    public final boolean enabled;
    public final boolean visible;
    /**
     * Unlike the other fields it is not final and can be assigned after construction.
     */
    public ClickCallback clickCallback;
    public final callbacks.ViewCallback viewCallback;

    /**
     * The metadata argument is accepted and not stored.
     */
    public BannerAd(AdParams adParams, View view, AdContainer adContainer, AdMetadata adMetadata, int i, boolean z, boolean z2, callbacks.ViewCallback viewCallback) {
        super(adParams);
        this.view = view;
        this.container = adContainer;

        this.mode = i;
        this.enabled = z;
        this.visible = z2;
        this.viewCallback = viewCallback;
    }

    public final boolean isControllerActive() {
        AdContainer adContainer = this.container;
        // False whenever the container or its controller is null, so callers never need their own
        // null checks; the controller is fetched twice, once for the null check and once for
        // isActive.
        return adContainer != null && adContainer.getController() != null && this.container.getController().isActive();
    }
}
