/*
 * Streams downloaded content into a temporary file under the app's cache directory, naming the
 * file from a cache key and a file type. cacheDirectory makes sure the 'lottie_network_cache'
 * folder exists each time it is called, and writeToCache writes through it. writeToCache closes
 * both streams and returns the temporary file.
 */
package app.download;

import androidx.camera.core.StringBuilderFactory;

import appcontext.ContextHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

public final class NetworkCacheWriter {
    
    public final ContextProvider contextProvider;

    public NetworkCacheWriter(ContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static String cacheFileName(String cacheKey, CacheFileType type, boolean temp) {
        // Non-word characters are stripped from the key. For example, key 'a/b.c' with JSON and
        // temp set gives 'lottie_cache_abc.temp.json'.
        return StringBuilderFactory.create("lottie_cache_").append(cacheKey.replaceAll("\\W+", "")).append(temp ? type.tempExtension() : type.extension).toString();
    }

    public final File cacheDirectory() {
        // The provider must be a ContextHolder; any other type fails this cast.
        ContextHolder holder = (ContextHolder) this.contextProvider;
        Objects.requireNonNull(holder);
        File cacheDirectory = new File(holder.context.getCacheDir(), "lottie_network_cache");
        // A plain file at the folder's path is deleted first, because mkdirs cannot create a
        // directory where a file stands.
        if (cacheDirectory.isFile()) {
            cacheDirectory.delete();
        }
        if (!cacheDirectory.exists()) {
            cacheDirectory.mkdirs();
        }
        return cacheDirectory;
    }

    public final File writeToCache(String cacheKey, InputStream is, CacheFileType type) throws IOException {
        String temporaryName = cacheFileName(cacheKey, type, true);
        File temporaryFile = new File(cacheDirectory(), temporaryName);
        try {
            OutputStream os = new FileOutputStream(temporaryFile);
            byte[] buffer = new byte[1024];
            int read;

            try {
                while ((read = is.read(buffer)) != -1) {
                    os.write(buffer, 0, read);
                }
                os.flush();
            } finally {
                os.close();
            }
        } finally {
            // The input stream is closed even if the output file could not be opened or written.
            is.close();
        }

        return temporaryFile;
    }

}
