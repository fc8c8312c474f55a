package app.camera.quirks;

import graphql.mapping.Quirk;

/**
 * Added only for Samsung models whose name starts with SM-A716.
 */
public final class MirrorQuirk implements Quirk {
}
