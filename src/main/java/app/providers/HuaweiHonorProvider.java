/*
 * Marker quirk with no members; registered only for matching devices.
 */
package app.providers;

import androidx.camera.core.impl.Quirk;

public final class HuaweiHonorProvider implements Quirk {
}
