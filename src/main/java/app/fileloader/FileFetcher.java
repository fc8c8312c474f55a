/*
 * Fetcher that returns the File it was given, with nothing to open or release; getDataClass
 * reports the held file's runtime class and getDataSource a fixed 1.
 */
package app.fileloader;

import app.fetch.Fetcher;

import java.io.File;
import java.util.Objects;

public final class FileFetcher implements Fetcher {
    public final Object file;
    public FileFetcher(File f) {
        Objects.requireNonNull(f, "Argument must not be null");
        file = f;
    }
    @Override
    public final int getDataSource() {
        return 1;
    }
    @Override
    public final void cleanup() {}
    @Override
    public final Class getDataClass() {
        return file.getClass();
    }
    @Override
    public final Object get() {
        return file;
    }
}
