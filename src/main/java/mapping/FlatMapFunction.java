package mapping;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

/**
 * Writes a downloaded body to the file downloader's local path (kind 2, the only one used), making
 * the missing folders, and emits the written file; a write failure is the Single's error.
 */
public final class FlatMapFunction implements Function<ResponseBody, Single<File>> {
    public final Object owner;
    public final String localFilePath;
    public final int kind;

    public FlatMapFunction(Object owner, String localFilePath, int kind) {
        this.owner = owner;
        this.localFilePath = localFilePath;
        this.kind = kind;
    }

    @Override
    public final Single<File> apply(ResponseBody body) {
        return Single.fromCallable(() -> {
            File file = new File(localFilePath);
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                body.close();
            }
            return file;
        });
    }
}
