package app.channels.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.camera.core.m0_2;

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
     * Single shared formatter built on first use; SimpleDateFormat is not thread-safe, so it
     * should be used from one thread only.
     */
    public static final Lazy dateFormat = LazyKt.lazy(DateFormatInitializer.INSTANCE);

    public static final class DateFormatInitializer extends Lambda implements Function0<SimpleDateFormat> {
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
            return new SimpleDateFormat("MMM dd, yyyy");
        }
    }

    /**
     * Builds a Glide request for either a network URL or a bundled resource; any other image type
     * throws.
     */
    public static final RequestBuilder<Drawable> loadImage(RequestManager requestManager, UtilityBase hcImageUrl, ImageConfigRemote config) {
        RequestBuilder<Drawable> requestBuilder;
        Intrinsics.checkNotNullParameter(hcImageUrl, "hcImageUrl");
        String prefix = config == null ? null : config.getDefault_prefix();
        // A null config or a null prefix both fall back to the default config's prefix.
        if (prefix == null) {
            prefix = new ImageConfigRemote(null, false, 3, null).getDefault_prefix();
        }
        if (hcImageUrl instanceof NetworkImageUrl) {
            // Network images are requested at the SMALL_OWNER_IMAGE size using the chosen prefix.
            requestBuilder = requestManager.load(ImageUrlKt.getOptimizedImage(((NetworkImageUrl) hcImageUrl).getUrl(), ImagePreset.SMALL_OWNER_IMAGE, prefix));
            Intrinsics.checkNotNullExpressionValue(requestBuilder, "this.load(getOptimizedImage(hcImageUrl.url, ImagePreset.SMALL_OWNER_IMAGE,prefix ))");
        } else if (hcImageUrl instanceof ResImage) {
            Integer resId = ((ResImage) hcImageUrl).getResId();
            RequestBuilder<Drawable> as = requestManager.asDrawable();
            RequestBuilder<Drawable> load = tos.di.F(resId);
            Context appContext = as.context;
            ConcurrentHashMap concurrentHashMap = ApplicationVersionSignature.PACKAGE_NAME_TO_KEY;
            String packageName = appContext.getPackageName();
            // Resource signature: cached app version key per package plus the night-mode bits
            Key key = (Key) ApplicationVersionSignature.PACKAGE_NAME_TO_KEY.get(packageName);
            // Version key is computed once per package and then reused from the shared map.
            if (key == null) {
                PackageInfo packageInfo = null;
                try {
                    packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e3) {
                    Log.e("AppVersionSignature", m0_2.c("Cannot resolve info for").append(appContext.getPackageName()).toString(), e3);
                }
                // If the package info cannot be read, a random key is used, so cached resource
                // images are not reused across that key.
                String versionCode = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
                key = new ObjectKey(versionCode);
                // putIfAbsent keeps the first key stored when threads race, so all callers share
                // one key.
                Key key2 = (Key) ApplicationVersionSignature.PACKAGE_NAME_TO_KEY.putIfAbsent(packageName, key);
                if (key2 != null) {
                    key = key2;
                }
            }
            // Masks the night-mode bits (0x30) so resource images are cached separately for light
            // and dark mode.
            int i3 = appContext.getResources().getConfiguration().uiMode & 48;
            requestBuilder = load.apply(new RequestOptions().signature(new AndroidResourceSignature(i3, key)));
            Intrinsics.checkNotNullExpressionValue(requestBuilder, "this.load(hcImageUrl.resId)");
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return requestBuilder;
    }
}
