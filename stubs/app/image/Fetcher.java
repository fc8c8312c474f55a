// Stand-in (part P6): the image loader's thumbnail query that the tree's copy of its thumbnail
// opener (app.image.ImageLoaderContext) holds; the served Glide keeps its own package-private.
// Nothing calls a member of it.
package app.image;

public interface Fetcher {
}
