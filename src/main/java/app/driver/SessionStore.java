/*
 * Keeps the signed-in user, the access token and a few flags in memory and mirrors them into a
 * private SharedPreferences file as Gson JSON strings. The constructor loads the stored values
 * once. setAccessToken, setUser and setPhoneVerificationComplete compare with the current value
 * and persist only on change. setAccessToken then runs its callbacks once and clears them, while
 * setUser's callbacks stay registered. Token expiry is computed in memory and not stored, so after
 * construction isTokenExpired reports true until a different token is set.
 */
package app.driver;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;

import com.google.gson.Gson;
import com.welvolin.usermanager.AccessToken;
import com.welvolin.usermanager.User;

import kotlin.LazyKt;

import java.util.Iterator;
import java.util.LinkedHashSet;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class SessionStore {
    public final Application application;
    /**
     * Opens the preferences file on first getPreferences call, which the constructor's first
     * readPreference triggers.
     */
    public final Lazy preferencesLazy;
    /**
     * One Gson per store, created the first time a stored value is parsed or a value is written.
     */
    public final Lazy gsonLazy;
    /**
     * Filled by addCallback; listeners is this same set, so an entry added through either name is
     * seen through both.
     */
    public final LinkedHashSet readyCallbacks;
    public final LinkedHashSet listeners;
    /**
     * Run on every user change and kept registered afterwards.
     */
    public final LinkedHashSet userCallbacks;
    /**
     * Run on the next token change, then cleared.
     */
    public final LinkedHashSet tokenCallbacks;
    public String source;
    /**
     * Epoch milliseconds, set by setAccessToken; null after construction.
     */
    public Long tokenExpiry;
    public User user;
    public AccessToken accessToken;
    public Boolean phoneVerificationComplete;
    public Boolean phoneVerificationEnabled;
    public Boolean belsaroBannerDismissed;
    public String trackLeadKey;
    public String webId;

    /**
     * Returns null for a missing key and for a value Gson cannot parse, so stored data that is
     * corrupt or of another type gives null instead of an exception.
     */
    public final <T> T readPreference(String key, Class<T> clazz) {
        SharedPreferences pref = getPreferences();
        String value = pref.getString(key, null);
        if (value != null) {
            try {
                Gson gson = (Gson) gsonLazy.getValue();
                return (T) gson.fromJson(value, (Class) clazz);
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * A null value is stored as an empty string instead of removing the key, so the key stays
     * present. apply updates memory at once and writes to disk in the background.
     */
    public final void writePreference(String key, Object value) {
        if (value != null) {
            SharedPreferences.Editor editor = getPreferences().edit();
            editor.putString(key, ((Gson) gsonLazy.getValue()).toJson(value));
            editor.apply();
        } else {
            SharedPreferences.Editor editor = getPreferences().edit();
            editor.putString(key, "");
            editor.apply();
        }
    }

    public SessionStore(Application application) {
        this.application = application;
        final class PreferencesFactory extends Lambda implements Function0 {
            public final Object invoke() {
                return SessionStore.this.application.getSharedPreferences("USER_MANAGER0", Context.MODE_PRIVATE);
            }

            PreferencesFactory() {
                super(0);
            }
        }
        // Both lazies must be assigned before the readPreference calls below, which read them.
        this.preferencesLazy = LazyKt.lazy(new PreferencesFactory());
        this.gsonLazy = LazyKt.lazy(GsonProvider.instance);
        this.readyCallbacks = new LinkedHashSet();
        // the sign-out listeners the profile's log-out row runs
        this.listeners = this.readyCallbacks;
        this.userCallbacks = new LinkedHashSet();
        this.tokenCallbacks = new LinkedHashSet();
        // Restores the session from the file; a key that is missing or unreadable leaves its field
        // null.
        this.user = this.readPreference("USER", User.class);
        this.accessToken = this.readPreference("ACCESS_TOKEN", AccessToken.class);
        this.source = this.readPreference("SOURCE", String.class);
        // Boolean.TYPE is the primitive class; Gson wraps it and returns a Boolean, which can
        // still be null here.
        this.phoneVerificationComplete = this.readPreference("PHONE_VERIF_COMPLETE", Boolean.TYPE);
        this.phoneVerificationEnabled = this.readPreference("PHONE_VERIF_ENABLED", Boolean.TYPE);
        this.belsaroBannerDismissed = this.readPreference("IS_BELSARO_BANNER_DISMISSED", Boolean.TYPE);
        this.trackLeadKey = this.readPreference("KEY_TRACK_LEAD", String.class);
        this.webId = this.readPreference("KEY_WEB_ID", String.class);
    }

    public final void setAccessToken(AccessToken accessToken) {
        // Intrinsics.areEqual is a null-safe equals, so setting an equal token, or null twice,
        // writes nothing, leaves tokenExpiry alone and keeps pending callbacks.
        if (!Intrinsics.areEqual(this.accessToken, accessToken)) {
            this.accessToken = accessToken;
            this.writePreference("ACCESS_TOKEN", accessToken);
            long currentTimeMillis = System.currentTimeMillis();
            // lifetime in seconds, 300 when the token does not give one
            long expiresInSeconds = 300L;
            if (accessToken != null) {
                Long expiresIn = accessToken.getExpiresIn();
                if (expiresIn != null) {
                    expiresInSeconds = expiresIn;
                }
            }

            // Example: expiresIn 3600 at now 1,000,000 ms gives 3,600,000 + 1,000,000 = 4,600,000.
            // It is set before the callbacks run, so they see the new expiry.
            this.tokenExpiry = expiresInSeconds * 1000L + currentTimeMillis;

            // A callback must not add to tokenCallbacks during this loop, or the LinkedHashSet
            // iterator throws ConcurrentModificationException.
            Iterator iterator = this.tokenCallbacks.iterator();
            while (iterator.hasNext()) {
                ((Function0) iterator.next()).invoke();
            }

            // Clearing after the loop means each registered callback fires for one token change
            // only.
            this.tokenCallbacks.clear();
        }

   }

    public final SharedPreferences getPreferences() {
        Object value = this.preferencesLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-pref>(...)");
        return (SharedPreferences) value;
    }

    public final boolean isAuthenticated() {
        boolean authenticated;
        // Needs both a user and a token; tokenExpiry is not consulted, so an expired token still
        // counts as authenticated.
        if (this.user != null && this.accessToken != null) {
            authenticated = true;
        } else {
            authenticated = false;
        }

        return authenticated;
    }

    public final boolean isTokenExpired() {
        Long expiry = this.tokenExpiry;
        // A null expiry is treated as 0, which is earlier than any current time, so it reads as
        // expired.
        return (expiry == null ? 0L : expiry.longValue()) < System.currentTimeMillis();
    }

    public final void setPhoneVerificationComplete(Boolean phoneVerificationComplete) {
        // Persists on change only; unlike the token and user setters, it runs no callbacks.
        if (!Intrinsics.areEqual(this.phoneVerificationComplete, phoneVerificationComplete)) {
            this.phoneVerificationComplete = phoneVerificationComplete;
            this.writePreference("PHONE_VERIF_COMPLETE", phoneVerificationComplete);
        }

    }

    public final void setUser(User user) {
        if (!Intrinsics.areEqual(this.user, user)) {
            this.user = user;
            this.writePreference("USER", user);

            // Runs after the write, and the callbacks are kept, so each one fires again on every
            // later user change.
            Iterator iterator = this.userCallbacks.iterator();
            while (iterator.hasNext()) {
                ((Function0) iterator.next()).invoke();
            }
        }

    }

    public final void addCallback(Function0<Unit> callback) {
        // A null callback throws here; a callback already in the set is not added a second time.
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.readyCallbacks.add(callback);
    }
}
