/*
 * Routes a deep link string to an AppNavigator screen chosen by a page name, and reports whether
 * it navigated. The page name comes from the navPage query parameter or, failing that, from a path
 * segment containing navPage. handleDeepLink switches on that name, reads any extra query
 * parameter, and hands the navigation call to runIfSignedIn. runIfSignedIn runs the call only when
 * the session holds both a user and an access token. An unknown page or a signed-out session gives
 * false.
 */
package io;

import android.app.Activity;
import android.net.Uri;

import app.driver.SessionStore;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import com.lanletor.coremodule.core.AppNavigator;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import navigation.NavSource;

public final class DeepLinkRouter implements DeepLinkHandler {
    public final SessionStore session;

    public final AppNavigator navigator;

    public final ReferringParamsListener fallbackHandler;

    public DeepLinkRouter(SessionStore session, AppNavigator navigator, ReferringParamsListener fallbackHandler) {
        super();
        this.session = session;
        this.navigator = navigator;
        this.fallbackHandler = fallbackHandler;
    }

    @Override
    public void handlePendingDeepLink(Activity activity) {}

    @Override
    public boolean handleDeepLink(String deepLink, Activity fromActivity) {
        Intrinsics.checkNotNullParameter(deepLink, "deepLink");
        Intrinsics.checkNotNullParameter(fromActivity, "fromActivity");
        boolean handleResult = false;
        Uri uri = Uri.parse(deepLink);
        String pageTo = uri.getQueryParameter("navPage");
        if (pageTo == null) {
            // Fall back to a path segment of the form navPage=<page>
            Iterable pathSegments = uri.getPathSegments();
            Intrinsics.checkNotNullExpressionValue(pathSegments, "pathSegments");
            // Finds the first path segment containing navPage, matched case-sensitively; if none
            // matches, match ends as null.
            Iterator iterator = pathSegments.iterator();

            Object match;
            while (true) {
                if (iterator.hasNext()) {
                    Object element = iterator.next();
                    String segment = (String) element;
                    Intrinsics.checkNotNullExpressionValue(segment, "it");
                    if (!StringsKt.contains(segment, "navPage", false)) {
                        continue;
                    }

                    match = element;
                    break;
                }

                match = null;
                break;
            }

            String navSegment = (String) match;
            if (navSegment == null) {
                pageTo = null;
            } else {
                // Splits the segment on "=" and keeps the last piece: "navPage=BGC" becomes
                // ["navPage", "BGC"], giving "BGC". A bare "navPage" segment yields "navPage"
                // itself, which matches no case.
                List parts = StringsKt.split(navSegment, new String[]{"="}, false, 0);
                pageTo = (String) CollectionsKt.last(parts);
            }

            // pageTo can only be null here when no segment matched. It becomes "" because a Java
            // switch on a null String throws NullPointerException, while "" simply falls through
            // to false.
            if (pageTo == null) {
                pageTo = "";
            }
        }

        switch (pageTo) {
            case "BGC":
                // The coupon code is passed to openBgcCheck as is, so a link without couponCode
                // sends null.
                String couponCode = Uri.parse(deepLink).getQueryParameter("couponCode");
                handleResult = this.runIfSignedIn(() -> {
                    this.navigator.openBgcCheck(fromActivity, couponCode);

                    return Unit.INSTANCE;
                });
                break;
            case "RentalDocuments": {
                String rentalId = Uri.parse(deepLink).getQueryParameter("rentalID");
                // A missing rentalID is sent as an empty string rather than null.
                String token = rentalId != null ? rentalId : "";

                handleResult = this.runIfSignedIn(() -> {
                    this.navigator.openDeepLink(fromActivity, token, NavSource.NAV_RENTAL_DOCUMENTS_FROM_DEEPLINK);

                    return Unit.INSTANCE;
                });
                break;
            }
            case "RenterRules":
                // These cases return the runIfSignedIn result directly instead of storing it; the
                // outcome is the same as breaking out.
                return this.runIfSignedIn(() -> {
                    this.navigator.openMainMenu(fromActivity);

                    return Unit.INSTANCE;
                });
            case "profile":
                return this.runIfSignedIn(() -> {
                    this.navigator.openIntro(fromActivity);

                    return Unit.INSTANCE;
                });
            case "RentalRating": {
                String rentalId = Uri.parse(deepLink).getQueryParameter("rentalID");
                String token = rentalId != null ? rentalId : "";
                handleResult = this.runIfSignedIn(() -> {
                    this.navigator.openProfileScreen(fromActivity, token, NavSource.NAV_RENTAL_RATING_FROM_DEEPLINK);

                    return Unit.INSTANCE;
                });
                break;
            }
        }

        // Stays false when the page name matched no case or when runIfSignedIn refused because the
        // user is signed out.
        return handleResult;
    }

    /**
     * Runs the action synchronously on the calling thread. True means the action ran; false means
     * it was skipped because the user or the access token was null.
     */
    public final boolean runIfSignedIn(Function0<Unit> action) {
        if (this.session.user != null && this.session.accessToken != null) {
            action.invoke();
            return true;
        } else {
            return false;
        }
    }
}
