/*
 * Sink that an ObjectEncoder writes fields into, one call per field; each call returns a context
 * so calls can be chained, and two older variants take a bare string name instead of a
 * FieldDescriptor.
 */
package app.encoding;

import java.io.IOException;

public interface ObjectEncoderContext {
    ObjectEncoderContext add(FieldDescriptor fieldDescriptor, Object obj) throws IOException;

    @Deprecated
    ObjectEncoderContext addNamedInt(String str, int i) throws IOException;

    ObjectEncoderContext addBoolean(FieldDescriptor fieldDescriptor, boolean z) throws IOException;

    ObjectEncoderContext addInt(FieldDescriptor fieldDescriptor, int i) throws IOException;

    ObjectEncoderContext addLong(FieldDescriptor fieldDescriptor, long j) throws IOException;

    @Deprecated
    ObjectEncoderContext addNamedObject(String str, Object obj) throws IOException;
}
