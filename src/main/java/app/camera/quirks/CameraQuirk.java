package app.camera.quirks;

import graphql.mapping.Quirk;

/**
 * Adds no members to Quirk; it only narrows the type.
 */
public interface CameraQuirk extends Quirk {
}
