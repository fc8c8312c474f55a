package app.config.endian;

import app.config.ByteOrderConfig;

import java.nio.ByteOrder;

/**
 *
 * big endian byte order config implementation
 *
 */
public final class BigEndianConfig extends ByteOrderConfig {
    /**
     * Fixes the inherited byteOrder field to big endian at construction, with no other state.
     */
    public BigEndianConfig() {
        byteOrder = ByteOrder.BIG_ENDIAN;
    }
}
