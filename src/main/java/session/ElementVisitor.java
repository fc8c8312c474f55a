package session;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Writes the elements of a JSON tree to its writer as it visits them (the element visitor the
 * camera runnables hand an element to; not the session-event handler of the same short name).
 */
public final class ElementVisitor {
    public final JsonWriter writer;

    public ElementVisitor(JsonWriter writer) {
        this.writer = writer;
    }

    /** Writes a string element as a JSON string value. */
    public static void visitString(ElementVisitor visitor, StringElement element) {
        try {
            visitor.writer.value(element.value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
