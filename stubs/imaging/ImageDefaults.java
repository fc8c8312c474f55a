// Stand-in (part P6): the image loader's file service that the tree's copy of its thumbnail
// opener (app.image.ImageLoaderContext) builds as its default; the served Glide keeps its own
// package-private. Nothing calls a member of it.
package imaging;

public final class ImageDefaults {
}
