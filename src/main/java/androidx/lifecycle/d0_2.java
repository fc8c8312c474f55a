package androidx.lifecycle;

import android.content.SharedPreferences;

/**
 * A holder the callers share (merged by the build): it keeps one object in a; the chat client's
 * session manager keeps its preferences here, and a() drops the session key and seed stored there.
 */
public final class d0_2 {
    public final Object a;

    public d0_2(Object a) {
        this.a = a;
    }

    /** Drops the stored session key and the seed it was encrypted with. */
    public void a() {
        if (a instanceof SharedPreferences) {
            ((SharedPreferences) a).edit().remove("PREFERENCE_KEY_SEED").remove("PREFERENCE_KEY_SESSION_KEY").apply();
        }
    }
}
