/*
 * Marker quirk with no members; ProviderRegistry always registers one instance.
 */
package app.providers;

import androidx.camera.core.impl.Quirk;

public final class DefaultProvider implements Quirk {
}
