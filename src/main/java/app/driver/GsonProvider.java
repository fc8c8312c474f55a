package app.driver;

import ae0.a_2;
import be0.l_2;

import com.google.gson.Gson;

/**
 * Lazy initializer that creates a fresh Gson on each call; the shared instance is only the factory
 * itself.
 */
public final class GsonProvider extends l_2 implements a_2 {
    public static final GsonProvider instance = new GsonProvider();

    public GsonProvider() {
        super(0);
    }

    public final Object invoke() {
        return new Gson();
    }
}
