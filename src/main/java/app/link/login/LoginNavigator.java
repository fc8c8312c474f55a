/*
 * Chooses and performs fragment navigation for the link flow. navigateToLinkItem first builds an
 * argument bundle and then derives a destination id from the search item's state. Next it derives
 * a transition style from the focus and root flags, and finally it navigates through the
 * fragment's NavController with the matching animations. The other static helpers wrap
 * NavController.navigate with a fixed animation set, with no options, or inside a guard that
 * swallows IllegalArgumentException. The class holds no state; everything comes from the
 * arguments.
 */
package app.link.login;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.belsaro.R;

import app.ixlatec.LinkState;
import app.ixlatec.SyncStatus;

import app.support.AppHelpers;

import accountui.AppModel;

import app.search.SearchResultsAdapter;

import androidx.core.os.BundleKt;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import androidx.navigation.fragment.NavHostFragment;

public final class LoginNavigator {
    /**
     * Fragment, appModel and partner must be non-null; the checks throw otherwise.
     * partner.dataPartner is dereferenced with no check. The method runs in order: bundle,
     * destination, transition, navigate.
     */
    public static final void navigateToLinkItem(Fragment fragment, AppModel appModel, boolean isFocused, SearchResultsAdapter.SearchItem partner, boolean isRoot) {
        int navId;
        TransitionStyle transitionStyle;
        Bundle fragParams;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(appModel, "appModel");
        Intrinsics.checkNotNullParameter(partner, "partner");
        // Only matters for a CONNECTED partner. When true, it keeps the partner off the success
        // screen so the pay distribution switch below decides the destination.
        boolean payTypeChanged = AppHelpers.shouldUpdatePayDistribution(appModel, partner.dataPartner);
        // A root launch gets IS_ROOT=true. Otherwise the bundle starts empty, and either kind can
        // still receive the grouping id.
        if (isRoot) {
            fragParams = BundleKt.bundleOf(new Pair("IS_ROOT", Boolean.TRUE));
        }
        else {
            fragParams = new Bundle(0);
        }

        // A grouping item gets its id under GROUPING_LINK_ITEM_ID whichever destination is picked
        // below, even the documents or disabled screens.
        if (partner.dataPartner.isGrouping()) {
            String id = partner.dataPartner.getId();
            fragParams.putString("GROUPING_LINK_ITEM_ID", id);
        }

        // Destination priority is submitted documents, then disabled, then grouping, then link
        // state. For example, a disabled grouping item in CONNECTED state goes to
        // linkItemAlreadySuccessFragment, not listFragment.
        if (partner.hasSubmittedDocuments) {
            navId = R.id.uploadedDocumentsInfoFragment;
        }
        else if (partner.dataPartner.isDisabled()) {
            // A disabled partner that is already connected still shows success. Every other state,
            // null included, shows the disabled screen.
            if (partner.partnerStatus == LinkState.CONNECTED) {
                navId = R.id.linkItemAlreadySuccessFragment;
            }
            else {
                navId = R.id.disabledFragment;
            }
        }
        else if (partner.dataPartner.isGrouping()) {
            navId = R.id.listFragment;
        }
        else {
            LinkState linkState = partner.partnerStatus;
            boolean in_progress = false;

            // A null status counts as not in progress.
            if (linkState != null && linkState.isInProgress()) {
                in_progress = true;
            }
            if (in_progress) {
                navId = R.id.linkItemConnectingFragment;
            }
            else {
                LinkState linkState2 = partner.partnerStatus;
                // When the partner is connected and the pay type is unchanged, the success screen
                // shows at once. When connected and the pay type changed, the CONNECTED case of
                // the switch handles it.
                if (linkState2 == LinkState.CONNECTED && !payTypeChanged) {
                    navId = R.id.linkItemAlreadySuccessFragment;
                }
                else if (linkState2 == null) {
                    navId = R.id.linkItemLoginFragment;
                } else {
                    switch (linkState2) {
                        case AWAITING_MFA:
                            navId = R.id.linkItemMfaFragment;
                            break;
                        case ERROR:
                            // An ERROR on a partner that was never connected returns to login. One
                            // that was connected shows the error screen.
                            if (!partner.wasConnected) {
                                navId = R.id.linkItemLoginFragment;
                            }
                            else {
                                navId = R.id.linkItemErrorFragment;
                            }
                            break;
                        case CONNECTED:
                            // Connected but the pay distribution still has to be handled
                            if (partner.payDistributionStatus != null && partner.payDistributionStatus.isInProgress()) {
                                navId = R.id.linkItemConnectingFragment;
                            }
                            else {
                                SyncStatus dd$app_release = partner.payDistributionStatus;
                                // No pay distribution status sends the partner to the error
                                // screen, which also keeps null out of the switch below.
                                if (dd$app_release == null) {
                                    navId = R.id.linkItemErrorFragment;
                                } else {
                                    // USER_ACTION_REQUIRED reuses the MFA screen, SUCCESS and IDLE
                                    // both count as done, and any other status shows the error
                                    // screen.
                                    switch (dd$app_release) {
                                        case USER_ACTION_REQUIRED:
                                            navId = R.id.linkItemMfaFragment;
                                            break;
                                        case AWAITING_CONFIRMATION:
                                            navId = R.id.payDistributionReviewFragment;
                                            break;
                                        case SUCCESS:
                                        case IDLE:
                                            navId = R.id.linkItemAlreadySuccessFragment;
                                            break;
                                        default:
                                            navId = R.id.linkItemErrorFragment;
                                            break;
                                    }
                                }
                            }
                            break;
                        default:
                            // Any state not matched by the earlier checks or cases falls back to
                            // login.
                            navId = R.id.linkItemLoginFragment;
                            break;
                    }
                }
            }
        }

        // An unfocused caller always gets PUSH_TOP, even when isRoot is set. A focused root gets
        // REPLACE, and a focused non-root gets PUSH_SLIDE. For example, isFocused=false with
        // isRoot=true gives PUSH_TOP.
        if (!isFocused) {
            transitionStyle = TransitionStyle.PUSH_TOP;
        } else if (isRoot) {
            transitionStyle = TransitionStyle.REPLACE;
        } else {
            transitionStyle = TransitionStyle.PUSH_SLIDE;
        }

        if (transitionStyle == TransitionStyle.REPLACE) {
            // REPLACE passes null options, so the move uses no custom animations.
            NavController t = NavHostFragment.findNavController(fragment);
            t.navigate(navId, fragParams, null);
            return;
        } else if (transitionStyle == TransitionStyle.PUSH_SLIDE) {
            NavController t2 = NavHostFragment.findNavController(fragment);
            // Forward: the new screen enters from the right while the old one leaves to the left.
            // Pop mirrors this.
            t2.navigate(navId, fragParams, new NavOptions.Builder().setEnterAnim(R.anim.arg_slide_in_right).setExitAnim(R.anim.arg_slide_out_left).setPopEnterAnim(R.anim.arg_slide_in_left).setPopExitAnim(R.anim.arg_slide_out_right).build());
            return;
        } else if (transitionStyle != TransitionStyle.PUSH_TOP) {
            return;
        } else {
            NavController t3 = NavHostFragment.findNavController(fragment);
            // The current screen stays still under arg_stay while the new one slides in from the
            // right. Pop reverses this.
            t3.navigate(navId, fragParams, new NavOptions.Builder().setEnterAnim(R.anim.arg_slide_in_right).setExitAnim(R.anim.arg_stay).setPopEnterAnim(R.anim.arg_stay).setPopExitAnim(R.anim.arg_slide_out_right).build());
            return;
        }
    }

    /**
     * Fades only on forward navigation. The pop animations are -1, which NavOptions treats as no
     * animation resource.
     */
    public static final void navigateFade(NavController navController, int destinationId, Bundle args) {
        int arg_screen_fade_out = R.anim.arg_screen_fade_out;
        int arg_screen_fade_in = R.anim.arg_screen_fade_in;
        navController.navigate(destinationId, args, new NavOptions.Builder().setEnterAnim(arg_screen_fade_in).setExitAnim(arg_screen_fade_out).setPopEnterAnim(-1).setPopExitAnim(-1).build());
    }

    public static final void navigatePushSlide(NavController navController, int destinationId, Bundle args) {
        // Same animation set as the PUSH_SLIDE branch of navigateToLinkItem.
        int arg_slide_in_right = R.anim.arg_slide_in_right;
        int arg_slide_out_left = R.anim.arg_slide_out_left;
        int arg_slide_in_left = R.anim.arg_slide_in_left;
        int arg_slide_out_right = R.anim.arg_slide_out_right;
        navController.navigate(destinationId, args,
                new NavOptions.Builder().setEnterAnim(arg_slide_in_right).setExitAnim(arg_slide_out_left).setPopEnterAnim(arg_slide_in_left).setPopExitAnim(arg_slide_out_right).build());
    }

    public static final void navigatePushTop(NavController navController, int destinationId, Bundle args) {
        // Same animation set as the PUSH_TOP branch of navigateToLinkItem.
        int arg_slide_in_right = R.anim.arg_slide_in_right;
        int arg_stay = R.anim.arg_stay;
        int arg_slide_out_right = R.anim.arg_slide_out_right;
        navController.navigate(destinationId, args,
                new NavOptions.Builder().setEnterAnim(arg_slide_in_right).setExitAnim(arg_stay).setPopEnterAnim(arg_stay).setPopExitAnim(arg_slide_out_right).build());
    }

    /** The call forms the screens use: a slide push, and a slide over a screen that stays. */
    public static final void navigateSlide(NavController navController, int destinationId, Bundle args) {
        // Delegates unchanged, so its animations follow navigatePushSlide.
        navigatePushSlide(navController, destinationId, args);
    }

    public static final void navigateSlideStay(NavController navController, int destinationId, Bundle args) {
        // Delegates unchanged, so its animations follow navigatePushTop.
        navigatePushTop(navController, destinationId, args);
    }

    public static final void navigateReplace(NavController navController, int destinationId, Bundle args) {
        // Null options give plain navigation, with the same effect as navigateNoAnimation.
        navController.navigate(destinationId, args, null);
    }

    /** Navigates with no transition. */
    public static final void navigateNoAnimation(NavController navController, int destinationId, Bundle args) {
        navController.navigate(destinationId, args, null);
    }

    /** Navigates unless the destination is not reachable from the current one. */
    public static final void safeNavigate(NavController navController, int destinationId, Bundle args) {
        try {
            // Uses the two-argument navigate, so no NavOptions are set. Only
            // IllegalArgumentException is caught; other exceptions still reach the caller.
            navController.navigate(destinationId, args);
        } catch (IllegalArgumentException e) {
            // not reachable from here
        }
    }
}
