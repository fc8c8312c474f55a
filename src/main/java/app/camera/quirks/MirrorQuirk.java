/*
 * QuirkRegistry registers this marker on Samsung devices whose model begins with SM-A716.
 */
package app.camera.quirks;

import androidx.camera.core.impl.Quirk;

public final class MirrorQuirk implements Quirk {
}
