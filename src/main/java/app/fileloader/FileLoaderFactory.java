/*
 * Factory that accepts any model and wraps it in a FileFetcher, ignoring width, height and
 * options.
 */
package app.fileloader;

import app.fetch.Fetcher;
import app.loader.FetcherFactory;
import app.loader.LoadOptions;

import java.io.File;
import java.io.IOException;

public final class FileLoaderFactory implements FetcherFactory {
   @Override
   public final Fetcher createFetcher(Object model, int width, int height, LoadOptions options) throws IOException {
        File path = (File) model;
        return new FileFetcher(path);
   }

   @Override
   public final boolean canHandle(Object model, LoadOptions options) throws IOException {
        // A non-File model throws ClassCastException here; null passes the cast and returns true,
        // then fails in FileFetcher's null check.
        File path = (File) model;
        return true;
   }
}
