package textformat;

/**
 * A read-only run of bytes, as CalendarMath.escapeBytes reads it.
 */
public interface ByteSequence {
    int size();

    byte byteAt(int index);
}
