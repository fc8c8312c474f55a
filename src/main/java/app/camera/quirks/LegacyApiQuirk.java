package app.camera.quirks;

import graphql.mapping.Quirk;

/**
 * QuirkRegistry adds this only on API level 23 and below.
 */
public final class LegacyApiQuirk implements Quirk {
}
