package app.camera.quirks;

import graphql.mapping.Quirk;

/**
 * Declares nothing, so presence of the type is its whole content.
 */
public final class TorchQuirk implements Quirk {
}
