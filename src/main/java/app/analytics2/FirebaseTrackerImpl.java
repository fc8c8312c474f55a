/*
 * Sends events to Firebase Analytics with app and identity parameters added, and keeps Firebase
 * user properties in step with the session user. track merges the caller's properties with version
 * and platform values. It also adds either the logged-in user's identifiers or an anonymous alias
 * from AliasStore, turns every value into a string in a Bundle and logs the event. The
 * FirebaseAnalytics instance is created lazily from the Application on first use. A callback
 * registered on the session store updates verification status, age and date of birth each time it
 * runs.
 */
package app.analytics2;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.welvolin.analytics.core.FirebaseTracker;
import com.welvolin.usermanager.User;
import com.lanletor.coremodule.core.AppBuildConfig;

import app.driver.DriverVerificationStatus;
import app.driver.SessionStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;

import java.util.Map;
import java.util.Set;

public final class FirebaseTrackerImpl implements FirebaseTracker {
    public final SessionStore session;
    public final Application application;
    public final AppBuildConfig buildConfig;
    public final AliasStore aliasStore;
    /**
     * Holds the lazily created FirebaseAnalytics and is read only through getFirebaseAnalytics.
     */
    public final Lazy analyticsLazy;

    public final FirebaseAnalytics getFirebaseAnalytics() {
        return (FirebaseAnalytics)this.analyticsLazy.getValue();
    }

    @Override
    public final void track(final String eventName, final Map<String, ?> props) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(props, "props");
        final Pair[] appProps = new Pair[3];
        this.buildConfig.getVersionCode();
        appProps[0] = new Pair<>("version_code", 305021652);
        this.buildConfig.getVersionName();
        appProps[1] = new Pair<>("version_name", "23.05.02.1652");
        appProps[2] = new Pair<>("platform", "Android");
        final Map appMap = MapsKt.mapOf(appProps);
        final User user = this.session.user;
        Map userMap = null;
        // A user with a non-null id adds user_id, driver_id, user_type and webId. With no user or
        // a null id, the event carries android_alias_id, which makes and stores an alias on first
        // use.
        if ((user == null ? null : user.getId()) != null) {
            final User user2 = this.session.user;
            if (user2 != null) {
                final Pair[] array = new Pair[4];
                String id;
                if ((id = user2.getId()) == null) {
                    id = "";
                }
                array[0] = new Pair<>("user_id", id);
                String driverId;
                if ((driverId = user2.getDriverId()) == null) {
                    driverId = "";
                }
                array[1] = new Pair<>("driver_id", driverId);
                array[2] = new Pair<>("user_type", "driver");
                String webId;
                if ((webId = this.session.webId) == null) {
                    webId = "";
                }
                array[3] = new Pair<>("webId", webId);
                userMap = MapsKt.mapOf(array);
            }
            // userMap is still null only if session.user became null between the two reads. An
            // empty map then adds no identity.
            if (userMap == null) {
                userMap = MapsKt.emptyMap();
            }
        } else {
            userMap = MapsKt.mapOf(new Pair<>("android_alias_id", this.aliasStore.getAlias()));
        }
        // On a duplicate key the later map wins. User values override app values, and both
        // override caller properties, so a caller's version_code is replaced.
        final Map merged = MapsKt.plus(props, MapsKt.plus(appMap, userMap));
        final Bundle bundle = new Bundle();
        // Every value is stored as a string through toString, so a null value throws
        // NullPointerException, and each key is cast to String.
        for (final Map.Entry entry : (Set<Map.Entry>) merged.entrySet()) {
            bundle.putString((String) entry.getKey(), entry.getValue().toString());
        }
        // The ENV user property is set again before each event.
        this.getFirebaseAnalytics().setUserProperty("ENV", "PRODUCTION");
        this.getFirebaseAnalytics().logEvent(eventName, bundle);
    }

    public FirebaseTrackerImpl(final SessionStore session, final Application application, final AppBuildConfig buildConfig, final AliasStore aliasStore) {
        super();
        this.session = session;
        this.application = application;
        this.buildConfig = buildConfig;
        this.aliasStore = aliasStore;
        this.analyticsLazy = LazyKt.lazy(new Function0<FirebaseAnalytics>() {
            public final FirebaseAnalytics invoke() {
                return FirebaseAnalytics.getInstance(FirebaseTrackerImpl.this.application);
            }
        });
        // This runs whenever the session store calls its user callbacks, and does nothing when
        // there is no user. A null verification status or age is passed as null, which clears that
        // Firebase user property.
        session.userCallbacks.add(new Function0<Unit>() {
            public final Unit invoke() {
                final User user = FirebaseTrackerImpl.this.session.user;
                if (user != null) {
                    final FirebaseAnalytics analytics = FirebaseTrackerImpl.this.getFirebaseAnalytics();
                    final DriverVerificationStatus bgcVerification = user.getBgcVerification();
                    analytics.setUserProperty("VERIFICATION_STATUS", (bgcVerification == null) ? null : bgcVerification.name());
                    final FirebaseAnalytics ageAnalytics = FirebaseTrackerImpl.this.getFirebaseAnalytics();
                    final Integer age = user.getAge();
                    ageAnalytics.setUserProperty("DRIVER_AGE", (age != null) ? age.toString() : null);
                    FirebaseTrackerImpl.this.getFirebaseAnalytics().setUserProperty("DRIVER_DOB", user.getDateOfBirth());
                }
                return Unit.INSTANCE;
            }
        });
    }
}
