// Stand-in (part P6): an image loader's model loader as the tree's copy
// (app.fileloader.FileLoaderFactory) implements it: whether it handles a model, and the fetcher
// for it at a size.
package app.loader;

import app.fetch.Fetcher;

import java.io.IOException;

public interface FetcherFactory {
    Fetcher createFetcher(Object model, int width, int height, LoadOptions options) throws IOException;

    boolean canHandle(Object model, LoadOptions options) throws IOException;
}
