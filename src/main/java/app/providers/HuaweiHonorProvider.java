package app.providers;

import mapping.FileIdListWriter;

/**
 * Registered only for the device models matched in ProviderRegistry.
 */
public final class HuaweiHonorProvider implements FileIdListWriter {
}
