/*
 * Collects static helpers that don't share state or call each other. One copies a camera capture's
 * flash state into EXIF Flash and LightSource tags. One reads a config's target name option, with
 * str as the fallback value. One wraps a single map under a string key, and one mixes a string's
 * hash into an int.
 */
package app.adapters;

import androidx.camera.core.Logger;
import androidx.camera.core.impl.CameraCaptureMetaData;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.utils.ExifData;
import androidx.camera.core.internal.TargetConfig;

import kotlin.Pair;

import java.util.Map;
import kotlin.collections.MapsKt;

public final class CacheKeyUtils {
    /**
     * UNKNOWN writes nothing. READY maps to 0, NONE to 32 and FIRED to 1. Any other state is
     * logged and returns without touching the builder.
     */
    public static void writeFlash(CameraCaptureResult data, ExifData.Builder builder) {
        CameraCaptureMetaData.FlashState flashState = data.getFlashState();
        if (flashState != CameraCaptureMetaData.FlashState.UNKNOWN) {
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
                    Logger.w("ExifData", "Unknown flash state: " + flashState);
                    return;
            }
            // Only FIRED has bit 0 set, so only it sets the light source to flash (4) before the
            // Flash value is written.
            if ((i & 1) == 1) {
                builder.setAttribute("LightSource", String.valueOf(4));
            }
            builder.setAttribute("Flash", String.valueOf(i));
        }
    }

    public static String readString(TargetConfig<?> config, String str) {
        return config.retrieveOption(TargetConfig.OPTION_TARGET_NAME, str);
    }

    public static Map pairToMap(String str, Map map) {
        // Returns a one-entry map whose key is str and whose value is the given map.
        return MapsKt.mapOf(new Pair<>(str, map));
    }

    public static int combineHash(String s, int initial, int multiplier) {
        // Example: for "a" (hash 97), initial 31 and multiplier 17 give (97+31)*17 = 2176. Int
        // arithmetic wraps silently on overflow.
        return (s.hashCode() + initial) * multiplier;
    }
}
