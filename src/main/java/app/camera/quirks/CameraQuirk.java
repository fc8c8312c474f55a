/*
 * Extends Quirk and adds no methods, so implementing it only tags a type.
 */
package app.camera.quirks;

import androidx.camera.core.impl.Quirk;

public interface CameraQuirk extends Quirk {
}
