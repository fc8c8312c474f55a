/*
 * A zero-argument Kotlin function that creates a new Gson on each invoke. SessionStore hands this
 * shared instance to LazyKt.lazy, so each store builds one Gson.
 */
package app.driver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.google.gson.Gson;

public final class GsonProvider extends Lambda implements Function0 {
    public static final GsonProvider instance = new GsonProvider();

    public GsonProvider() {
        super(0);
    }

    public final Object invoke() {
        return new Gson();
    }
}
