/*
 * Base for a batch of serialized telemetry events, whose subclasses store appended bytes and
 * stream them out through writeChannel. The lifecycle is append while open, then close, then
 * writeTo, which refuses an open batch. finish is the subclass's final cleanup. serialize wraps a
 * single event in its own Recording and returns that message's bytes.
 */
package app.eventbatch;

import androidx.camera.core.StringBuilderFactory;

import app.telemetry.Event;
import app.telemetry.Recording;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.Channels;
import java.nio.channels.WritableByteChannel;

public abstract class EventBatch {
    /**
     * The count is raised by BatchManager under the batch's monitor, not by append itself.
     */
    public int eventCount = 0;
    public boolean closed = false;
    public final BatchKey batchKey;

    public EventBatch(BatchKey batchKey) {
        this.batchKey = batchKey;
    }

    public final byte[] serialize(Event event) {
        Recording recording = Recording.newBuilder().build();
        Recording.addEvents(recording, event);
        return recording.toByteArray();
    }

    public final void writeTo(OutputStream outputStream) throws IOException {
        if (!isClosed()) {
            StringBuilder message = StringBuilderFactory.create("Cannot transfer an open batch! This should not occur in the wild! ");
            message.append(this.batchKey.toString());
            throw new IOException(message.toString());
        }
        // On failure the channel is closed, any close error is attached as suppressed, and the
        // original is rethrown; on success it is closed after writing. Closing this channel also
        // closes the caller's stream.
        WritableByteChannel channel = Channels.newChannel(outputStream);
        try {
            writeChannel(channel);
        } catch (Throwable th2) {
            try {
                throw th2;
            } finally {
                if (channel != null) {
                    try {
                        channel.close();
                    } catch (Throwable th3) {
                        th2.addSuppressed(th3);
                    }
                }
            }
        }
        if (channel != null) {
            channel.close();
        }
    }

    public abstract void append(Event event) throws IOException;

    public void close() throws IOException {
        this.closed = true;
    }

    public abstract void finish() throws IOException;

    public boolean isClosed() {
        return this.closed;
    }

    public abstract long sizeBytes();

    public abstract void writeChannel(WritableByteChannel writableByteChannel) throws IOException;
}
