package app.providers;

import androidx.camera.core.impl.Quirk;

/**
 * Marker subtype of Quirk with no members of its own.
 */
public interface ServiceProvider extends Quirk {
}
