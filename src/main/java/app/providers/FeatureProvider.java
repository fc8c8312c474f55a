package app.providers;

import mapping.FileIdListWriter;

/**
 * Marker subtype of FileIdListWriter with no members of its own.
 */
public interface FeatureProvider extends FileIdListWriter {
}
