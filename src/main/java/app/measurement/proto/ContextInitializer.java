package app.measurement.proto;

import android.content.Context;

/** A component that is handed the application context once, before it is used. */
public interface ContextInitializer {
    void attachContext(Context context);
}
