/*
 * Empty class that implements FeatureProvider and declares nothing else.
 */
package app.camera.quirks;

import app.providers.FeatureProvider;

public final class AudioQuirk implements FeatureProvider {
}
