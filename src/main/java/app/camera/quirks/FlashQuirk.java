package app.camera.quirks;

import graphql.mapping.Quirk;

/**
 * Has no members; any meaning comes from the type itself.
 */
public final class FlashQuirk implements Quirk {
}
