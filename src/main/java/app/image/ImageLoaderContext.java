/*
 * Holds what an image load needs: a fetcher, an ArrayPool, a content resolver and header parsers,
 * as references set once in the constructor, plus one shared static ImageDefaults.
 */
package app.image;

import imaging.ImageDefaults;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.util.List;

public final class ImageLoaderContext {
   public static final ImageDefaults DEFAULT_INSTANCE = new ImageDefaults();
   public final Fetcher fetcher;
   public final ArrayPool bitmapPool;
   public final ContentResolver resolver;
   public final List<ImageHeaderParser> parsers;

   /**
    * Parsers come first here, unlike the field order, so check argument order at call sites.
    */
   public ImageLoaderContext(List<ImageHeaderParser> parsers, Fetcher fetcher, ArrayPool bitmapPool, ContentResolver resolver) {
      this.fetcher = fetcher;
      this.bitmapPool = bitmapPool;
      this.resolver = resolver;
      this.parsers = parsers;
   }
}
