/*
 * Encoder that writes an object's fields through an ObjectEncoderContext.
 */
package app.encoding;

public interface ObjectEncoder<T> extends Encoder2<T, ObjectEncoderContext> {
}
