/*
 * Routes Branch referring-parameter JSON to app screens. handleDeepLink parses the text and
 * ignores it unless "+clicked_branch_link" is Boolean true. It then reports the cleaned parameters
 * to the listener and picks one action from navPage, then "offers", then "lead_source" and
 * "webId". Each action passes through deferOrRun, which stores the raw text in pendingDeepLink
 * while the session is not authenticated. It then passes through runWhenReady, which also needs a
 * user and an access token. handlePendingDeepLink replays the stored text and clears it only after
 * a true result, so a link arriving before authentication is acted on only by a later
 * handlePendingDeepLink call.
 */
package io;

import android.app.Activity;
import android.net.ParseException;
import android.util.Log;

import app.driver.SessionStore;
import jsonutil.JsonExtensions;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.lanletor.coremodule.core.AppNavigator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class BranchDeepLinkHandler implements DeepLinkHandler {

    private static final String SEARCH = "search";
    private static final String PROFILE = "profile";
    private static final String INBOX = "inbox";
    private static final String BGC = "BGC";
    private static final String BELSARO = "belsaro";
    private static final String OWNER_PROFILE = "owner/profile";
    /**
     * Session state is read for the authentication check and for user and token, and written for
     * the lead-source key.
     */
    public final SessionStore session;
    public final AppNavigator navigator;
    public final ReferringParamsListener referringParamsListener;

    /**
     * Raw link text held back while unauthenticated. Only the latest deferred link is kept, since
     * each deferral overwrites it.
     */
    public String pendingDeepLink;

    public BranchDeepLinkHandler(SessionStore session,
                                 AppNavigator navigator,
                                 ReferringParamsListener referringParamsListener) {
        this.session = session;
        this.navigator = navigator;
        this.referringParamsListener = referringParamsListener;
    }

    @Override
    public final boolean handleDeepLink(String deepLink, Activity fromActivity) {
        // Blank input yields false without parsing. Non-blank text must be a JSON object, or an
        // IllegalArgumentException escapes.
        String link = StringsKt.isBlank(deepLink) ? null : deepLink;
        JSONObject json;
        try {
            json = link == null ? null : new JSONObject(link);
        } catch (JSONException e) {
            // Malformed link data is not recoverable here; surface it unchecked
            throw new IllegalArgumentException(e);
        }
        if (json != null) {
            Log.i("BRANCH SDK", json.toString());

            Object clickedBranchLink = JsonExtensions.getOrNull(json, "+clicked_branch_link");

            // Only a Boolean true counts: a missing key, a string "true" or false all return false
            // with no listener call.
            if (Intrinsics.areEqual(clickedBranchLink instanceof Boolean ? (Boolean) clickedBranchLink : null, Boolean.TRUE)) {
                // The listener fires before routing and before the auth check, so a deferred link
                // reports its parameters again each time it is replayed.
                referringParamsListener.onReferringParams(getReferringParamsMap(json));
                Object navPage = JsonExtensions.getOrNull(json, "navPage");
                // navPage values are tested in this order and the first match wins. Only when none
                // match are "offers", then "lead_source" and "webId", consulted.
                if (Intrinsics.areEqual(navPage, SEARCH))
                    return deferOrRun(deepLink, new SearchAction(fromActivity, json));
                 else {
                    if (Intrinsics.areEqual(navPage, BGC))
                        return deferOrRun(deepLink, new CouponAction(fromActivity, json));
                     else {
                        if (Intrinsics.areEqual(navPage, PROFILE))
                            return deferOrRun(deepLink, new ProfileAction(fromActivity));
                         else {
                            if (Intrinsics.areEqual(navPage, OWNER_PROFILE))
                                return deferOrRun(deepLink, new OwnerProfileAction(fromActivity, json));
                             else {
                                if (Intrinsics.areEqual(navPage, INBOX))
                                    return deferOrRun(deepLink, new InboxAction(fromActivity, json));
                                 else {
                                    if (Intrinsics.areEqual(navPage, BELSARO))
                                        return deferOrRun(deepLink, new BelsaroAction(fromActivity));
                                     else {
                                        // A non-String "offers" value is treated as absent and
                                        // routing moves on.
                                        Object offers = JsonExtensions.getOrNull(json, "offers");
                                        String offersUrl = (String) (offers instanceof String ? offers : null);
                                        if (offersUrl != null) {
                                            return deferOrRun(deepLink, new OffersAction(fromActivity, offersUrl));
                                        } else {
                                            // The lead source is stored whatever the auth state,
                                            // and only when it is non-empty and differs from the
                                            // current key. For example, stored "a" with incoming
                                            // "b" writes "b", while incoming "" or "a" writes
                                            // nothing.
                                            Object leadSource = JsonExtensions.getOrNull(json, "lead_source");
                                            String leadSourceKey = (String) (leadSource instanceof String ? leadSource : null);
                                            boolean keyHasValue = leadSourceKey != null ? (leadSourceKey.length() > 0) : false;
                                            if (keyHasValue && !Intrinsics.areEqual(session.trackLeadKey, leadSourceKey)) {
                                                session.trackLeadKey = leadSourceKey;
                                                session.writePreference("KEY_TRACK_LEAD", leadSourceKey);
                                            }

                                            // A link with no route and no String webId returns
                                            // false and is not kept as pending.
                                            Object webId = JsonExtensions.getOrNull(json, "webId");
                                            String currentWebId = (String) (webId instanceof String ? webId : null);
                                            if (currentWebId != null)
                                                return deferOrRun(deepLink, new WebIdAction(currentWebId, fromActivity));
                                            else
                                                return false;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else
                return false;
        } else
            return false;
    }

    /**
     * Converts the JSON to a Gson map and back to string pairs. A parse failure is logged and
     * gives an empty map rather than an exception.
     */
    private Map<String, String> getReferringParamsMap(JSONObject jsonObject) {
        Gson gson = new Gson();
        HashMap<String, Object> stringObj = null;

        try {
            // Gson parses untyped numbers as Double, so 5 in the link becomes "5.0" after
            // String.valueOf, and nested values become their map or list text.
            stringObj = (HashMap<String, Object>) gson.fromJson(
                    JsonParser.parseString(jsonObject.toString()),
                    new TypeToken<HashMap<String, Object>>() {}.getType());

        } catch (JsonSyntaxException e) {
            String message = e.getMessage() != null ? e.getMessage() : "";
            Log.e("JSON not valid, wrong syntax", message);
        } catch (ParseException e) {
            String message = e.getMessage() != null ? e.getMessage() : "";
            Log.e("Parse Referring", message);
        }

        // Null only when parsing failed, in which case the listener receives an empty map.
        if (stringObj == null)
            return (Map) MapsKt.emptyMap();
        else {
            // Keys such as "+clicked_branch_link", "~channel" or "$og_title" become
            // "clicked_branch_link", "channel" and "og_title". A hyphen anywhere in a key is
            // removed too.
            Collection result = new ArrayList(stringObj.size());

            for (Map.Entry<String, Object> entry : stringObj.entrySet()) {
                final String key = entry.getKey();
                final Object value = entry.getValue();

                // Drop the marker characters ($, +, ~, -) from parameter names
                Pair<String, String> item = new Pair<>(
                        Pattern.compile("[$+~-]")
                                .matcher(key)
                                .replaceAll(""),
                        String.valueOf(value));

                result.add(item);
            }

            // If two keys collapse to the same name, toMap keeps whichever pair comes later in
            // HashMap iteration order.
            return MapsKt.toMap(result);
        }
    }

    @Override
    public void handlePendingDeepLink(Activity fromActivity) {
        // The link stays pending when handling returns false, for example while still
        // unauthenticated, and is cleared only on a true result.
        String link = pendingDeepLink;
        if (link != null) {
            String linkValue = link != null && !StringsKt.isBlank(link) ? link : null;
            if (linkValue != null) {
                boolean available = handleDeepLink(linkValue, fromActivity);
                if (available) pendingDeepLink = null;
            }
        }
    }

    /**
     * Checks user and accessToken directly rather than isAuthenticated. A false result here does
     * not set pendingDeepLink.
     */
    public final boolean runWhenReady(Function0<Unit> action) {
        if (session.user != null && session.accessToken != null) {
            action.invoke();
            return true;
        } else return false;
    }

    // Stores the link for a later retry when the session is not authenticated yet
    public final boolean deferOrRun(String deepLink, Function0<Boolean> action) {
        // When authenticated, returns the action's own result, so true means the route ran and not
        // merely that the link was accepted.
        boolean isLoggedIn = session.isAuthenticated();
        boolean available = true;

        if (!isLoggedIn) {
            // The original text, not the parsed JSON, is stored, so a replay reparses it and
            // repeats every step, including the listener call.
            pendingDeepLink = deepLink;
            available = false;
        }

        if (available) {
            return action.invoke();
        } else {
            return false;
        }
    }

    /**
     * Each action class captures the activity and, where needed, the parsed JSON, then reads its
     * key only when deferOrRun invokes it.
     */
    private final class SearchAction extends Lambda<Boolean> implements Function0<Boolean> {
        private final Activity activity;
        private final JSONObject json;

        SearchAction(Activity activity, JSONObject json) {
            super(0);
            this.activity = activity;
            this.json = json;
        }

        @Override
        public final Boolean invoke() {
            // The value is read only at invoke time. If the lookup yields null, null is passed on
            // to the navigation action.
            String searchText = (String) JsonExtensions.getOrNull(json, "searchText");
            return runWhenReady(new OpenUrlWithFallbackAction(BranchDeepLinkHandler.this, activity, searchText));
        }
    }

    private final class CouponAction extends Lambda<Boolean> implements Function0<Boolean> {
        private final Activity activity;
        private final JSONObject json;

        CouponAction(Activity activity, JSONObject json) {
            super(0);
            this.activity = activity;
            this.json = json;
        }

        @Override
        public final Boolean invoke() {
            String couponCode = (String) JsonExtensions.getOrNull(json, "couponCode");
            return runWhenReady(new OpenCouponFromImpactAction(BranchDeepLinkHandler.this, activity, couponCode));
        }
    }

    private final class ProfileAction extends Lambda<Boolean> implements Function0<Boolean> {
        private final Activity activity;

        ProfileAction(Activity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Boolean invoke() {
            return runWhenReady(new OpenProfileFromComponentAction(BranchDeepLinkHandler.this, activity));
        }
    }

    private final class OwnerProfileAction extends Lambda<Boolean> implements Function0<Boolean> {
        private final Activity activity;
        private final JSONObject json;

        OwnerProfileAction(Activity activity, JSONObject json) {
            super(0);
            this.activity = activity;
            this.json = json;
        }

        @Override
        public final Boolean invoke() {
            String owners = (String) JsonExtensions.getOrNull(json, "owners");
            // A missing owners value becomes an empty id rather than null.
            String ownerId = owners == null ? "" : owners;
            return runWhenReady(new OwnerProfileNavigation(BranchDeepLinkHandler.this, activity, ownerId));
        }
    }

    private final class InboxAction extends Lambda<Boolean> implements Function0<Boolean> {
        private final Activity activity;
        private final JSONObject json;

        InboxAction(Activity activity, JSONObject json) {
            super(0);
            this.activity = activity;
            this.json = json;
        }

        @Override
        public final Boolean invoke() {
            // A missing selectedIndex counts as 0. Then 1 opens feedback, and any other value,
            // such as 0 or 2, opens login.
            Integer selectedIndex = (Integer) JsonExtensions.getOrNull(json, "selectedIndex");
            boolean handled = false;
            int index = selectedIndex == null ? 0 : selectedIndex.intValue();
            SessionStore store = session;
            // Applies the same user and token test as runWhenReady inline, returning false if
            // either is null.
            if (store.user != null && store.accessToken != null) {
                if (index == 1) {
                    navigator.openFeedback(activity);
                } else {
                    navigator.openLogin(activity);
                }
                handled = true;
            }
            return handled;
        }
    }

    private final class BelsaroAction extends Lambda<Boolean> implements Function0<Boolean> {
        private final Activity activity;

        BelsaroAction(Activity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Boolean invoke() {
            return runWhenReady(new OpenHomeAction(BranchDeepLinkHandler.this, activity));
        }
    }

    private final class OffersAction extends Lambda<Boolean> implements Function0<Boolean> {
        private final Activity activity;
        private final String offersUrl;

        OffersAction(Activity activity, String offersUrl) {
            super(0);
            this.activity = activity;
            this.offersUrl = offersUrl;
        }

        @Override
        public final Boolean invoke() {
            return runWhenReady(new OpenUrlAction(BranchDeepLinkHandler.this, activity, offersUrl));
        }
    }

    private final class WebIdAction extends Lambda<Boolean> implements Function0<Boolean> {
        private final String webId;

        WebIdAction(String webId, Activity activity) {
            super(0);
            this.webId = webId;
        }

        @Override
        public final Boolean invoke() {
            return runWhenReady(new SaveWebIdAction(BranchDeepLinkHandler.this, webId));
        }
    }
}
