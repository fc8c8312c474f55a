/*
 * Shared image and date helpers for the channel list. `loadImage` turns an image reference into a
 * Glide request. A network URL is rewritten to the small owner-image preset using a prefix from
 * the remote image config, or from a default config when none is given. A resource image is loaded
 * by its id. `dateFormat` is a lazily created formatter that the adapter shares for older channel
 * dates.
 */
package app.channels.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.camera.core.StringBuilderFactory;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.AndroidResourceSignature;
import com.bumptech.glide.signature.ApplicationVersionSignature;
import com.bumptech.glide.signature.ObjectKey;
import com.welvolin.utils.android.ImagePreset;
import com.welvolin.utils.android.ImageUrlKt;
import com.lanletor.coremodule.core.NetworkImageUrl;
import com.lanletor.coremodule.core.ResImage;
import com.lanletor.coremodule.db.ImageConfigRemote;

import java.text.SimpleDateFormat;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import navigation.UtilityBase;

public final class ImageLoadHelper {
    /**
     * Created on first use and then reused by every caller as one SimpleDateFormat instance, using
     * the default locale.
     */
    public static final Lazy dateFormat = LazyKt.lazy(DateFormatInitializer.INSTANCE);

    public static final class DateFormatInitializer extends Lambda<SimpleDateFormat> implements Function0<SimpleDateFormat> {
        public static final DateFormatInitializer INSTANCE;

        static {
            DateFormatInitializer dateFormatInitializer = new DateFormatInitializer();
            INSTANCE = dateFormatInitializer;
        }

        public DateFormatInitializer() {
            super(0);
        }

        @Override
        public SimpleDateFormat invoke() {
            // The pattern gives a short month name, a two-digit day and a four-digit year, so day
            // 5 of a month prints as "05".
            return new SimpleDateFormat("MMM dd, yyyy");
        }
    }

    /**
     * `hcImageUrl` must be non-null. `config` may be null, and then a default config supplies the
     * prefix.
     */
    public static final RequestBuilder<Drawable> loadImage(RequestManager requestManager, UtilityBase hcImageUrl, ImageConfigRemote config) {
        RequestBuilder<Drawable> requestBuilder;
        Intrinsics.checkNotNullParameter(hcImageUrl, "hcImageUrl");
        String prefix = config == null ? null : config.getDefault_prefix();
        // Covers both a null config and a config whose prefix is null, so the URL builder always
        // gets the default config's prefix or better.
        if (prefix == null) {
            prefix = new ImageConfigRemote().getDefault_prefix();
        }
        if (hcImageUrl instanceof NetworkImageUrl) {
            // The raw URL is rewritten through `ImageUrlKt.imageUrl` with the SMALL_OWNER_IMAGE
            // preset and the chosen prefix before Glide loads it.
            requestBuilder = requestManager.load(ImageUrlKt.imageUrl(((NetworkImageUrl) hcImageUrl).getUrl(), ImagePreset.SMALL_OWNER_IMAGE, prefix));
            Intrinsics.checkNotNullExpressionValue(requestBuilder, "this.load(getOptimizedImage(hcImageUrl.url, ImagePreset.SMALL_OWNER_IMAGE,prefix ))");
        } else if (hcImageUrl instanceof ResImage) {
            Integer resId = ((ResImage) hcImageUrl).getResId();
            // Glide signs resource images with the app version and the night-mode bits itself.
            requestBuilder = requestManager.load(resId);
            Intrinsics.checkNotNullExpressionValue(requestBuilder, "this.load(hcImageUrl.resId)");
        } else {
            // Only the two known image kinds are handled; any other UtilityBase subtype throws
            // here.
            throw new NoWhenBranchMatchedException();
        }
        return requestBuilder;
    }
}
