/*
 * Sends each analytics event to Snowplow, Firebase, the success handler, Instabug and LogRocket,
 * and to Heap only when an override name is given. track builds a lookup key from the action and
 * the event name and maps known keys to fixed names for Firebase and Instabug. Unknown keys fall
 * back to an underscored name, while Snowplow and LogRocket get the raw names. flush reads the
 * user and web id from the shared SessionState when it is called, and pushes identity and user
 * properties to Adjust, Instabug, Heap, the PropsStore logger and Logcat.
 */
package app.analytics2;

import android.os.Bundle;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.heapanalytics.android.Heap;
import com.welvolin.analytics.core.FirebaseTracker;
import com.welvolin.analytics.core.HcTracker;
import com.welvolin.analytics.core.SnowplowTracker;
import com.welvolin.usermanager.User;
import com.instabug.library.Instabug;

import kotlin.jvm.functions.Function2;
import props.PropsStore;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import app.events.ChannelManager;

import java.util.LinkedHashMap;
import java.util.Map;

import app.driver.SessionStore;

public final class CompositeHcTracker implements HcTracker {
    public final SnowplowTracker snowplowTracker;
    public final FirebaseTracker firebaseTracker;
    public final Function2<String, Bundle, Unit> propsLogger;
    public final SuccessEventHandler successTracker;
    public final LogRocketTracker logRocketTracker;
    public final InstabugTracker instabugTracker;
    public final HeapTracker heapTracker;
    /**
     * Supplies the session store and build config that flush reads. The user is read again on each
     * flush, so the properties match the session at that moment.
     */
    public final SessionState sessionState;

    @Override
    public final void flush() {
        final SessionState state = this.sessionState;
        // Eight properties are built in a fixed order, and MapsKt.mapOf keeps insertion order, so
        // the logged text lists them in this order.
        final Pair[] pairs = new Pair[8];
        final User user = state.sessionStore.user;
        final String userId = (user == null) ? null : user.getId();
        // When there is no user or no id, the value is an empty string rather than null, so the
        // user_id key always has a string.
        pairs[0] = new Pair<>("user_id", (userId == null) ? "" : userId);
        final User driverUser = state.sessionStore.user;
        final String driverId = (driverUser == null) ? null : driverUser.getDriverId();
        pairs[1] = new Pair<>("driver_id", (driverId == null) ? "" : driverId);
        final SessionStore store = state.sessionStore;
        final String webId = store.webId;
        pairs[2] = new Pair<>("web_id", (webId == null) ? "" : webId);
        final User nameUser = store.user;
        String displayName;
        // The display name is the first name, a space, the last-name initial and a period. For
        // example, "Ana" and "Lee" give "Ana L.", and an empty last name gives "Ana " with no
        // period. With no user, display_name maps to null.
        if (nameUser == null) {
            displayName = null;
        } else {
            final StringBuilder builder = new StringBuilder().append((Object) nameUser.getFirstName()).append(' ');
            final String lastName = nameUser.getLastName();
            builder.append((lastName == null) ? null : (lastName.length() > 0 ? (Object) Character.valueOf(lastName.charAt(0)) : ""));
            final String lastName1 = nameUser.getLastName();
            displayName = builder.append((lastName1 != null && lastName1.length() > 0) ? "." : "").toString();
        }
        pairs[3] = new Pair<>("display_name", displayName);
        state.buildConfig.getVersionName();
        pairs[4] = new Pair<>("version_name", "23.05.02.1652");
        state.buildConfig.getVersionCode();
        pairs[5] = new Pair<>("version_code", String.valueOf(305021652));
        state.buildConfig.getEnvironment();
        pairs[6] = new Pair<>("env", "PRODUCTION");
        pairs[7] = new Pair<>("role", "driver");
        final Map userProps = MapsKt.mapOf(pairs);
        final String callbackWebId = state.sessionStore.webId;
        // Adjust attaches web_id to the session data it sends from now on. It is an empty string
        // when there is no web id.
        Adjust.addSessionCallbackParameter("web_id", (callbackWebId == null) ? "" : callbackWebId);
        // Instabug gets the whole property map as its toString text, such as {user_id=...,
        // driver_id=..., ...}.
        Instabug.setUserData(userProps.toString());
        final User heapUser = state.sessionStore.user;
        String s = null;
        if (heapUser != null) {
            s = heapUser.getId();
        }
        if (s == null) {
            s = "";
        }
        // Any Heap failure except ThreadDeath goes to ChannelManager.disableOnError instead of
        // propagating, so flush still reaches the property steps below.
        try {
            Heap.identify(s);
        } catch (ThreadDeath death) {
            throw death;
        } catch (Throwable e) {
            ChannelManager.disableOnError(e);
        }
        // user_id is removed only from a copy sent to Heap, which already got the id through
        // identify above. userProps keeps all eight entries for the logging at the end.
        final Map mutableMap = MapsKt.toMutableMap(userProps);
        mutableMap.remove("user_id");
        final Map heapProps = MapsKt.toMap(mutableMap);
        // IllegalArgumentException and Errors reach the caller. Other exceptions are swallowed, so
        // the props logger and Logcat still run.
        try {
            Heap.addUserProperties(heapProps);
        } catch (IllegalArgumentException e) {
            throw e;
        } catch (Exception e) {
            // Other failures while adding Heap user properties are ignored.
        } catch (Error e) {
            throw e;
        }
        final PropsStore propsStore = PropsStore.INSTANCE;
        // The full map, including user_id, goes to the PropsStore logger and to Logcat under the
        // tag UserProps.
        PropsStore.logger.log(userProps);
        Log.d("UserProps", userProps.toString());
    }

    /**
     * category, action, eventName and property must be non-null, and Intrinsics throws on null.
     * propagateAdids goes only to Snowplow and successEvent only to the success handler. When
     * overrideName is set, it replaces eventName in the lookup key, adds an event entry for
     * Snowplow and turns on the Heap call.
     */
    @Override
    public final void track(final String category, final String action, final String eventName, final Map<String, ?> property, final boolean propagateAdids, final SuccessEvent successEvent, final String overrideName) {
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(property, "property");
        // The key is the action, a space, then overrideName or eventName. For example, action
        // "Button Clicked" and eventName "Register" give "Button Clicked Register".
        final String join = action + ' ' + ((overrideName != null) ? overrideName : eventName);
        String s;
        // Matching is exact and case-sensitive. Several keys can share one name: Start Profile,
        // Start Booking and Start Onboarding all give User_Initiated_BGC_Flow.
        switch (join) {
            case "Button Clicked Google Maps":
                s = "User_Opened_Location_in_Google_Maps";
                break;
            case "State Changed Session Started":
                s = "User_Started_Session";
                break;
            case "Button Clicked Register":
                s = "User_Selected_Register";
                break;
            case "Deeplink Opened Deeplink Shared":
                s = "Deeplink_Shared";
                break;
            case "Button Clicked Email Register":
                s = "User_Selected_Email_Register";
                break;
            case "Button Clicked Continue from Email":
                s = "User_Entered_Email";
                break;
            case "Button Clicked Continue from Phone":
                s = "User_Entered_Phone";
                break;
            case "Button Clicked Open Map View":
                s = "User_Opened_Offers_Map_View";
                break;
            case "Mobile Conversion TOS Updated":
                s = "TOS_Updated";
                break;
            case "Request Failed Rental Extension":
                s = "Extend_Rental_Failed";
                break;
            case "Button Clicked Month Prefill":
                s = "Selected_Month_Prefill";
                break;
            case "Button Clicked Continue from Name":
                s = "User_Entered_Name";
                break;
            case "Button Clicked Close Map View":
                s = "User_Closed_Map_View";
                break;
            case "Button Clicked Address Continue":
                s = "User_Entered_BGC_Address";
                break;
            case "Button Clicked Apple Maps":
                s = "User_Opened_Location_in_Apple_Maps";
                break;
            case "Missing Info BGC Info Missing":
                s = "User_Missing_BGC_Info";
                break;
            case "Button Clicked Email Login":
                s = "User_Selected_Email_Login";
                break;
            case "Mobile Conversion Login":
                s = "User_Mobile_Login";
                break;
            case "Button Clicked Apply Filters":
                s = "Filters_Applied";
                break;
            case "Button Clicked Selected Services":
                s = "Selected_Services";
                break;
            case "Request Failed Registration Request":
                s = "User_Mobile_Registration_Error";
                break;
            case "Card Clicked Offer":
                s = "Offer_Selected";
                break;
            case "Button Clicked SSN Continue":
                s = "User_Entered_SSN";
                break;
            case "Request Failed TOS Failed":
                s = "Failed_TOS_Update";
                break;
            case "Button Clicked Facebook":
                s = "User_Selected_FB_Login";
                break;
            case "Card Clicked Similar Car":
                s = "Similar_Car_Selected";
                break;
            case "Button Clicked Start Profile":
                s = "User_Initiated_BGC_Flow";
                break;
            case "Button Clicked Dates Selected":
                s = "Dates_Selected";
                break;
            case "Request Failed Document Failed to Open":
                s = "Document_Failed_to_Open";
                break;
            case "Button Clicked Start Booking":
                s = "User_Initiated_BGC_Flow";
                break;
            case "Mobile Conversion BGC Submitted":
                s = "BGC_Submitted";
                break;
            case "Image Captured Front License":
                s = "Mitek_Image_Front";
                break;
            case "Button Clicked Switch Register to Login":
                s = "User_Switched_to_Login_from_Register";
                break;
            case "Button Clicked Apple":
                s = "User_Selected_Apple_Login";
                break;
            case "Button Clicked Login":
                s = "User_Selected_Login";
                break;
            case "Image Captured Verification Image":
                s = "Mitek_Image_Selfie";
                break;
            case "Button Clicked Start Onboarding":
                s = "User_Initiated_BGC_Flow";
                break;
            case "Button Clicked TOS Accept":
                s = "Requested_TOS_Accept";
                break;
            case "Form Submitted TOS Update":
                s = "TOS_Update";
                break;
            case "Mobile Conversion Rental Extension":
                s = "Extend_Rental";
                break;
            case "Request Failed Login Request":
                s = "Login_Request";
                break;
            case "Mobile Conversion TOS Accepted":
                s = "User_Accepted_TOS";
                break;
            case "Mobile Conversion Registration":
                s = "User_Mobile_Registration";
                break;
            case "Barcode Captured Back License":
                s = "Mitek_Image_Back";
                break;
            case "Form Submitted Request Password Reset":
                s = "User_Requested_Password_Reset";
                break;
            case "Request Failed Mitek Submission":
                s = "Mitek_Submission_Error";
                break;
            case "Button Clicked Offer Search":
                s = "User_Opened_Custom_Search";
                break;
            case "Button Clicked Week Prefill":
                s = "Selected_Week_Prefill";
                break;
            case "Button Clicked Switch Login to Register":
                s = "User_Switched_to_Register_from_Login";
                break;
            case "Button Clicked Opened Document":
                s = "User_Opened_Document";
                break;
            case "Button Clicked Google":
                s = "User_Selected_Google_Login";
                break;
            case "Mobile Conversion Mitek Submitted":
                s = "User_Submitted_Mitek_Report";
                break;
            case "Button Clicked FB Register":
                s = "User_Selected_FB_Register";
                break;
            case "Tutorial Shown Map Tutorial":
                s = "User_Shown_Map_Tutorial";
                break;
            case "Request Failed Document Failed":
                s = "Document_Failed_to_Download";
                break;
            // An unmatched key leaves s null, so the fallback below picks the name.
            default:
                s = null;
                break;
        }
        String s2;
        // The fallback is overrideName as given, or else eventName with every space turned into an
        // underscore, so "Profile Saved" becomes "Profile_Saved".
        if ((s2 = s) == null) {
            if (overrideName == null) {
                s2 = StringsKt.replace(eventName, " ", "_", false);
            }
            else {
                s2 = overrideName;
            }
        }
        // plus returns a new map, so the caller's property map is not changed. If the caller
        // already has an event key, the copy's value is replaced by overrideName.
        final Map map = (overrideName == null) ? property : MapsKt.plus(property, new Pair<>("event", overrideName));
        // Snowplow gets the untranslated category, action and eventName plus the possibly extended
        // map. Firebase and Instabug get the translated name s2.
        this.snowplowTracker.track(category, action, eventName, map, propagateAdids);
        // Firebase gets the original properties, without the added event entry.
        this.firebaseTracker.track(s2, property);
        // This runs even when successEvent is null, so the handler must accept null;
        // AdjustSuccessTracker ignores it.
        this.successTracker.onSuccess(successEvent);
        this.instabugTracker.logInstabugEvent(s2);
        // Heap is called only with an override name, under that raw name. Each value is turned
        // into a string with toString, so a null value throws here after the earlier backends have
        // already run.
        if (overrideName != null) {
            // mapCapacity sizes the LinkedHashMap for the number of entries, and the copy keeps
            // the original entry order.
            final Map<String, String> stringProps = new LinkedHashMap<>(MapsKt.mapCapacity(property.size()));
            for (final Map.Entry<String, ?> entry : property.entrySet()) {
                stringProps.put(entry.getKey(), entry.getValue().toString());
            }
            this.heapTracker.track(overrideName, stringProps);
        }
        // s is reused here and no longer holds the lookup result. LogRocket gets overrideName if
        // set, otherwise eventName with its spaces kept.
        final LogRocketTracker logRocketTracker = this.logRocketTracker;
        if (overrideName != null) {
            s = overrideName;
        }
        else {
            s = eventName;
        }
        logRocketTracker.logRocketEvent(s);
    }

    /**
     * The constructor only stores the injected collaborators, so a bad one shows up only when
     * flush or track first uses it.
     */
    public CompositeHcTracker(final SnowplowTracker snowplowTracker, final FirebaseTracker firebaseTracker, final Function2<? super String, ? super Bundle, Unit> propsLogger, final SuccessEventHandler successTracker, final LogRocketTracker logRocketTracker, final InstabugTracker instabugTracker, final HeapTracker heapTracker, final SessionState sessionState) {
        super();
        this.snowplowTracker = snowplowTracker;
        this.firebaseTracker = firebaseTracker;
        this.propsLogger = (Function2<String, Bundle, Unit>) propsLogger;
        this.successTracker = successTracker;
        this.logRocketTracker = logRocketTracker;
        this.instabugTracker = instabugTracker;
        this.heapTracker = heapTracker;
        this.sessionState = sessionState;
    }
}
