/*
 * Empty Quirk marker type with no fields or methods.
 */
package app.camera.quirks;

import androidx.camera.core.impl.Quirk;

public final class AutoFocusQuirk implements Quirk {
}
