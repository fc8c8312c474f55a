package app.config;

import java.nio.ByteOrder;

/** A byte-order setting; each implementation fixes the order it stands for. */
public abstract class ByteOrderConfig {
    public ByteOrder byteOrder;
}
