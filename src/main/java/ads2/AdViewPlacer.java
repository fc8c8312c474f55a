/*
 * Puts the ad view from the view holder into a container and, for an ad shown in an activity, adds
 * a policy validator overlay to the window. attachTo empties the container, detaches the view from
 * any earlier parent and adds it centered, sized by a flag. showPolicyOverlay passes a chain of
 * early returns before adding the overlay through the WindowManager: a null host, a disabled
 * validator, a non-activity context, and a missing overlay builder or container each stop it.
 * applyAlignment is a static helper that sets corner rules on RelativeLayout parameters. The
 * constructor only stores its collaborators and copies the banner size out of the settings.
 */
package ads2;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.internal.ads.zzbeh;

import java.util.concurrent.Executor;

/**
 * Places the ad view into a container and shows the policy validator overlay.
 */
public final class AdViewPlacer {

    public final internal.AdMetadata metadata;
    public final AdSettings settings;
    public final ViewFactory viewFactory;
    public final ViewHolder viewHolder;
    public final OverlayFactory overlayFactory;
    public final WindowOverlay windowOverlay; // builds overlays for web views, such as policy messages
    public final Executor backgroundExecutor;
    public final Executor mainExecutor;
    public final LayoutBuilder layoutBuilder;
    /**
     * Copied from settings.bannerSize at construction, so a later reassignment of that field on
     * the settings object is not seen here.
     */
    public final BannerSize bannerSize;

    public AdViewPlacer(final internal.AdMetadata metadata,
                 final AdSettings settings,
                 final ViewFactory viewFactory,
                 final ViewHolder viewHolder,
                 final OverlayFactory overlayFactory,
                 final WindowOverlay overlayStrategy,
                 final Executor backgroundExecutor,
                 final Executor mainExecutor,
                 final LayoutBuilder layoutBuilder) {
        this.metadata = metadata;
        this.settings = settings;
        this.bannerSize = settings.bannerSize;
        this.viewFactory = viewFactory;
        this.viewHolder = viewHolder;
        this.overlayFactory = overlayFactory;
        this.windowOverlay = overlayStrategy;
        this.backgroundExecutor = backgroundExecutor;
        this.mainExecutor = mainExecutor;
        this.layoutBuilder = layoutBuilder;
    }

    /**
     * Aligns to a corner: 0 top left, 2 bottom right, 3 bottom left, anything else top right.
     */
    public static void applyAlignment(RelativeLayout.LayoutParams layout, int position) {
        // Position 0 adds its two rules and returns at once; the other positions share the if/else
        // chain below.
        if (position == 0) {
            layout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            return;
        }
        if (position == 2) {
            layout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else if (position == 3) {
            layout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else {
            // Reached for 1 and for any value other than 0, 2 or 3, such as -1 or 7, so unknown
            // positions default to top right.
            layout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        }
    }

    /**
     * Returns whether the ad view was attached to the given container.
     */
    public final boolean attachTo(final ViewGroup hierarchyRoot) {
        // Null when the holder has no ad view yet; then false is returned and nothing is changed,
        // not even the container.
        View view = viewHolder.getAdView();
        if (view == null) {
            return false;
        }
        // The container is emptied first so the ad view ends up as its only child.
        hierarchyRoot.removeAllViews();
        // Android refuses to add a view that still has a parent to another ViewGroup, so the view
        // is detached from its previous parent first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // With the flag off the view wraps its content and sits centered; with it on the view
        // fills the container. The RelativeLayout size constants are the shared ViewGroup values,
        // so they work in FrameLayout parameters.
        if (!AdClientRegistry.instance.flagReader.get(AdFlags.MATCH_PARENT_AD_VIEW).booleanValue()) {
            hierarchyRoot.addView(view, new FrameLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        } else {
            hierarchyRoot.addView(view, new FrameLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
        return true;
    }

    /**
     * Adds the policy validator overlay to the window when it is enabled and an activity context is available.
     */
    public final void showPolicyOverlay(final AdViewHost adView) {
        // A null host is ignored.
        if (adView == null) {
            return;
        }
        View v = adView.getView();
        // The view's context decides both whether the validator is enabled and whether an overlay
        // window can be added.
        Context context = v.getContext();
        if (!internal.PolicyOverlayUtil.isValidatorEnabled(context, viewFactory.policyConfig)) {
            return;
        }
        // Window overlays need an activity context, so any other context only logs and returns.
        if (!(context instanceof Activity)) {
            util.AdLog.logInfo("Activity context is needed for policy validator.");
            return;
        }
        // With no overlay builder or no overlay container the method returns without adding
        // anything.
        if (windowOverlay != null && adView.getOverlayContainer() != null) {
            try {
                WindowManager windowManager =
                        (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                FrameLayout overlayHtmlContainer = adView.getOverlayContainer();
                // The overlay built from the container goes straight into the window, using the
                // layout parameters from PolicyOverlayUtil.
                windowManager.addView(windowOverlay.createOverlay(overlayHtmlContainer, windowManager),
                        internal.PolicyOverlayUtil.overlayLayoutParams());
                return;
            } catch (zzbeh e) {
                util.AdLog.logDebug("web view can not be obtained", e);
                return;
            }
        }
    }
}
