package app.camera.quirks;

import graphql.mapping.Quirk;

/**
 * Declares no members, so only its type carries meaning.
 */
public final class ExposureQuirk implements Quirk {
}
