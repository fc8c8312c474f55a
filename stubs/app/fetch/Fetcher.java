// Stand-in (part P6): an image loader's data fetcher as the tree's copy (app.fileloader.FileFetcher)
// implements it (the loader's internals are not served under these names): the data, its class
// and source kind, and the clean-up after use.
package app.fetch;

public interface Fetcher {
    int getDataSource();

    void cleanup();

    Class getDataClass();

    Object get();
}
