package filestorage;

import app.eventbatch.BatchKey;
import app.eventbatch.BatchStorage;
import app.eventbatch.EventBatch;
import app.telemetry.Event;

import com.logrocket.core.BatchOwner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.nio.channels.WritableByteChannel;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the session-replay SDK's (LogRocket's, not served) file-backed batch store: each
 * batch is one file "<user>_<id>" in the sessions directory, appended to event by event; a
 * finished batch's file is moved to the trash directory. Listing reads the keys back from the names.
 */
public final class FileBatchStorage implements BatchStorage {
    public final SessionFileConfig config;

    public FileBatchStorage(SessionFileConfig config) {
        this.config = config;
    }

    @Override
    public EventBatch createBatch(BatchKey batchKey) throws IOException {
        File file = new File(config.sessionsDir, batchKey.user.getName() + "_" + batchKey.id);
        if (!file.createNewFile()) {
            throw new IOException("Batch already exists: " + batchKey);
        }
        return new FileBatch(batchKey, file);
    }

    @Override
    public List<BatchKey> listBatches() {
        List<BatchKey> keys = new ArrayList<>();
        String[] names = config.sessionsDir.list();
        if (names != null) {
            for (String name : names) {
                int sep = name.lastIndexOf('_');
                if (sep > 0) {
                    try {
                        keys.add(new BatchKey(new BatchOwner(name.substring(0, sep)), Integer.parseInt(name.substring(sep + 1))));
                    } catch (NumberFormatException ignored) {
                        // not a batch file
                    }
                }
            }
        }
        return keys;
    }

    @Override
    public EventBatch loadBatch(BatchKey batchKey) throws IOException {
        File file = new File(config.sessionsDir, batchKey.user.getName() + "_" + batchKey.id);
        if (!file.isFile()) {
            throw new IOException("No such batch: " + batchKey);
        }
        // A batch found on disk was left by an earlier run: it takes no more events.
        FileBatch batch = new FileBatch(batchKey, file);
        batch.closed = true;
        return batch;
    }

    final class FileBatch extends EventBatch {
        final File file;

        FileBatch(BatchKey batchKey, File file) {
            super(batchKey);
            this.file = file;
        }

        @Override
        public void append(Event event) throws IOException {
            try (OutputStream out = new FileOutputStream(file, true)) {
                out.write(serialize(event));
            }
        }

        @Override
        public void finish() throws IOException {
            if (file.exists() && !file.renameTo(new File(config.trashDir, file.getName()))) {
                throw new IOException("Failed to move batch to trash: " + batchKey);
            }
        }

        @Override
        public long sizeBytes() {
            return file.length();
        }

        @Override
        public void writeChannel(WritableByteChannel channel) throws IOException {
            try (FileChannel in = FileChannel.open(file.toPath(), StandardOpenOption.READ)) {
                long pos = 0;
                long size = in.size();
                while (pos < size) {
                    pos += in.transferTo(pos, size - pos, channel);
                }
            }
        }
    }
}
