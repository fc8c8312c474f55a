/*
 * Keeps a batch's serialized events in a growable heap buffer, so the size is the byte count
 * written so far. Writing copies the whole buffer to the channel in one call.
 */
package app.eventbatch;

import app.telemetry.Event;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

public final class InMemoryBatch extends EventBatch {
    public final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public InMemoryBatch(BatchKey batchKey) {
        super(batchKey);
    }

    @Override
    public final void append(Event event) throws IOException {
        this.buffer.write(serialize(event));
    }

    @Override
    public final void finish() {
    }

    @Override
    public final long sizeBytes() {
        return this.buffer.size();
    }

    @Override
    public final void writeChannel(WritableByteChannel writableByteChannel) throws IOException {
        writableByteChannel.write(ByteBuffer.wrap(this.buffer.toByteArray()));
    }
}
