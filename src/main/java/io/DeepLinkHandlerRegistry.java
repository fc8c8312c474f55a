/*
 * Holds the map that pairs each ReferringParamsSource with its DeepLinkHandler; the constructor
 * stores the given map reference as is, without copying it.
 */
package io;

import java.util.Map;

public final class DeepLinkHandlerRegistry {
    public final Map<ReferringParamsSource, DeepLinkHandler> handlers;

    public DeepLinkHandlerRegistry(Map<ReferringParamsSource, ? extends DeepLinkHandler> handlers) {
        this.handlers = (Map<ReferringParamsSource, DeepLinkHandler>) handlers;
    }
}
