package app.providers;

import mapping.FileIdListWriter;

/**
 * Always registered, last in the list, on every device.
 */
public final class DefaultProvider implements FileIdListWriter {
}
