package app.camera.quirks;

import androidx.camera.core.impl.Quirk;

/**
 * Has no members; any meaning comes from the type itself.
 */
public final class StabilizationQuirk implements Quirk {
}
