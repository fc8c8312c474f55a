/*
 * Async transform that ignores its input and returns the resolution of a fixed Uri as an
 * already-completed future.
 */
package app.elnobex;

import android.net.Uri;

import ads.AsyncTransform;
import ads.FutureResult;
import ads.FutureUtils;

public final class UriSource implements AsyncTransform
{
    public final Uri uri;

    @Override
    public final FutureResult apply(Object obj)
    {
        // Resolution runs synchronously on the calling thread, and the future only wraps the
        // finished value.
        return FutureUtils.completed(UriResolver.resolve(uri));
    }

    public UriSource(final Uri uri)
    {
        super();
        this.uri = uri;
    }
}
