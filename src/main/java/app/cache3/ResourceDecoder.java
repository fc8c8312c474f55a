/*
 * Decodes a source into a resource at a target size; handles reports whether this decoder accepts
 * the source and options.
 */
package app.cache3;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {
    Resource<Z> decode(T source, int width, int height, Options options) throws IOException;
    boolean handles(T source, Options options) throws IOException;
}
