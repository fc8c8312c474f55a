/*
 * Supplies a Glide transformation that returns each resource untouched, ignoring the size
 * arguments, and adds nothing to the disk cache key.
 */
package app.image.transform;

import android.content.Context;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class IdentityTransformation<T> implements Transformation<T> {
    @Override
    public final Resource<T> transform(Context applicationContext, Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {}

    /**
     * One stateless shared instance, declared with the raw type so it fits any resource type.
     */
    public static final IdentityTransformation INSTANCE = new IdentityTransformation<>();
}
