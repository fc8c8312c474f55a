// Stand-in (part P6): the load options an image loader hands its model loaders
// (app.loader.FetcherFactory); the tree's loaders read none of them.
package app.loader;

public final class LoadOptions {
}
