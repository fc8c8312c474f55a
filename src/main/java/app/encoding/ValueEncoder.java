/*
 * Encoder that writes a single value through a ValueEncoderContext.
 */
package app.encoding;

public interface ValueEncoder<T> extends Encoder2<T, ValueEncoderContext> {
}
