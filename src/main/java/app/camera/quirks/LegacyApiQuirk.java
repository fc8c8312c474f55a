/*
 * QuirkRegistry registers this marker on devices running API level 23 or lower.
 */
package app.camera.quirks;

import androidx.camera.core.impl.Quirk;

public final class LegacyApiQuirk implements Quirk {
}
