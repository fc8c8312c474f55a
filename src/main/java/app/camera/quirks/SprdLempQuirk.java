package app.camera.quirks;

import android.util.Pair;

import java.util.Arrays;
import java.util.HashSet;

import androidx.camera.core.impl.Quirk;

public final class SprdLempQuirk implements Quirk {
    /**
     * The registry lowercases manufacturer and model before the lookup, so entries here must be
     * lowercase.
     */
    public static final HashSet knownDevices = new HashSet(Arrays.asList(new Pair("sprd", "lemp")));
}
