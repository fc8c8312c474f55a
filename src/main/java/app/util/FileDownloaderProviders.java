package app.util;

import app.support2.FileDownloader;
import app.support2.RetrofitFileDownloader;

import dagger.internal.Factory;

/**
 * Provides the file downloader; each get() builds a new Retrofit-backed downloader, so callers
 * cache it (DoubleCheck) when one instance should be shared.
 */
public final class FileDownloaderProviders implements Factory<FileDownloader> {
    public static final FileDownloaderProviders INSTANCE = new FileDownloaderProviders();

    @Override
    public FileDownloader get() {
        return new RetrofitFileDownloader();
    }
}
