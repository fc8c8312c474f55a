package app.adapters;

import kotlin.Pair;

import java.util.Map;
import kotlin.collections.MapsKt;

public final class CacheKeyUtils {
    public static void writeFlash(l0.n_2 data, m0.f_2.b_2 builder) {
        l0.m_2 flashState = data.d();
        // UNKNOWN writes no Flash tag at all; an unmatched state is logged and also writes
        // nothing.
        if (flashState != l0.m_2.UNKNOWN) {
            int i;
            switch (flashState) {
                case READY:
                    i = 0;
                    break;
                case NONE:
                    i = 32;
                    break;
                case FIRED:
                    i = 1;
                    break;
                default:
                    androidx.camera.core.h1_2.h("ExifData", "Unknown flash state: " + flashState);
                    return;
            }
            // Only FIRED has bit 0 set, so only it calls b with 4 before the Flash value is
            // written.
            if ((i & 1) == 1) {
                builder.b(String.valueOf(4));
            }
            builder.d("Flash", String.valueOf(i), builder.a);
        }
    }

    public static String readString(p0.g_2 config, String str) {
        return config.e(p0.g_2.t, str);
    }

    public static Map pairToMap(String str, Map map) {
        return MapsKt.mapOf(new Pair<>(str, map));
    }

    /**
     * Example: hash 10, initial 3, multiplier 31 gives 403; int overflow wraps silently.
     */
    public static int combineHash(String s, int initial, int multiplier) {
        return (s.hashCode() + initial) * multiplier;
    }
}
