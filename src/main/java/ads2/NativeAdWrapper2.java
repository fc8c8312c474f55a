/*
 * Adapts an AdMetadata object to the NativeMapperBase contract. Text, flag, extras, price and
 * store getters return metadata fields directly. Images and the icon are copied into ImageData,
 * and optional values become null or a sentinel. The aspect-ratio, duration, time, media-view and
 * native-object getters return fixed zero or null after checking that metadata is non-null.
 * trackViews is the only method that acts on views.
 */
package ads2;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import com.google.ads.mediation.AbstractAdViewAdapter;

import app.util2.AppUtils;
import media.VideoControls;
import ads.mediation.AdMetadata;
import nativeads.NativeAdContent;
import nativeads.NativeContainerView;
import nativeads.ViewBinding;
import wrapping.ObjectBox;
import wrapping.WrappedObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class NativeAdWrapper2 extends NativeMapperBase {
    /**
     * Set once in the constructor and not checked there; every getter dereferences it, so a null
     * value fails on first use.
     */
    public final AdMetadata metadata;

    public NativeAdWrapper2(AdMetadata adMetadata) {
        this.metadata = adMetadata;
    }

    @Override
    public final ItemListService getAttribution() {
        return null;
    }

    @Override
    public final float getMediaContentAspectRatio() {
        Objects.requireNonNull(this.metadata);
        return 0.0f;
    }

    /**
     * A NativeContainerView receives mapper.o directly, and the method returns. A view with a
     * registered ViewBinding first has its handle's binder prepared and then its binding
     * refreshed. Any other view is left untouched.
     */
    @Override
    public final void trackViews(WrappedObject viewWrapper, WrappedObject clickableWrapper, WrappedObject nonClickableWrapper) {
        HashMap hashMap = (HashMap) ObjectBox.unwrap(clickableWrapper);
        HashMap hashMap2 = (HashMap) ObjectBox.unwrap(nonClickableWrapper);
        AdMetadata adMetadata = this.metadata;
        View view = (View) ObjectBox.unwrap(viewWrapper);
        // This cast requires the metadata to be an AbstractAdViewAdapter.d_2; any other AdMetadata
        // fails with ClassCastException.
        AbstractAdViewAdapter.d_2 mapper = (AbstractAdViewAdapter.d_2) adMetadata;
        Objects.requireNonNull(mapper);
        if (view instanceof NativeContainerView) {
            ((NativeContainerView) view).setNativeAd(mapper.o);
            return;
        }
        ViewBinding binding = ViewBinding.bindings.get(view);
        if (binding != null) {
            NativeAdHandle handle = (NativeAdHandle) mapper.o;
            Objects.requireNonNull(handle);
            try {
                handle.binder.prepare();
            } catch (RemoteException e) {
                AppUtils.logError("", e);
            }
            binding.refresh();
        }
    }

    @Override
    public final WrappedObject getAdChoicesContent() {
        Object obj = this.metadata.adChoicesContent;
        // Missing AdChoices content gives null rather than an empty wrapper.
        if (obj == null) {
            return null;
        }
        return new ObjectBox<>(obj);
    }

    @Override
    public final boolean getOverrideImpressionRecording() {
        return this.metadata.overrideImpressionRecording;
    }

    @Override
    public final boolean getOverrideClickHandling() {
        return this.metadata.overrideClickHandling;
    }

    @Override
    public final String getCallToAction() {
        return this.metadata.callToAction;
    }

    @Override
    public final float getDuration() {
        Objects.requireNonNull(this.metadata);
        return 0.0f;
    }

    @Override
    public final float getCurrentTime() {
        Objects.requireNonNull(this.metadata);
        return 0.0f;
    }

    @Override
    public final String getHeadline() {
        return this.metadata.headline;
    }

    @Override
    public final String getBody() {
        return this.metadata.body;
    }

    /**
     * Returns a new list on each call, empty when the metadata has no images, with each image's
     * drawable, URI, scale and size copied into ImageData.
     */
    @Override
    public final List getImages() {
        List<NativeAdContent.Image> list = this.metadata.images;
        ArrayList arrayList = new ArrayList();
        if (list != null) {
            for (NativeAdContent.Image image : list) {
                arrayList.add(new ImageData(image.getDrawable(), image.getUri(), image.getScale(), image.getWidth(), image.getHeight()));
            }
        }
        return arrayList;
    }

    @Override
    public final Bundle getExtras() {
        return this.metadata.extras;
    }

    @Override
    public final VideoControllerBinder getVideoController() {
        VideoControls videoControls = this.metadata.videoControls;
        if (videoControls != null) {
            return videoControls.getBinder();
        }
        return null;
    }

    @Override
    public final String getPrice() {
        return this.metadata.price;
    }

    @Override
    public final void recordImpression() {
        Objects.requireNonNull(this.metadata);
    }

    /**
     * Returns -1.0 when there is no rating, since the metadata keeps the rating as a nullable
     * Double.
     */
    @Override
    public final double getStarRating() {
        Double d = this.metadata.starRating;
        if (d != null) {
            return d.doubleValue();
        }
        return -1.0d;
    }

    @Override
    public final String getAdvertiser() {
        return this.metadata.advertiser;
    }

    @Override
    public final String getStore() {
        return this.metadata.store;
    }

    @Override
    public final void handleClick(WrappedObject viewWrapper) {
        AdMetadata adMetadata = this.metadata;
        View view = (View) ObjectBox.unwrap(viewWrapper);
        Objects.requireNonNull(adMetadata);
    }

    @Override
    public final void untrackView(WrappedObject viewWrapper) {
        AdMetadata adMetadata = this.metadata;
        View view = (View) ObjectBox.unwrap(viewWrapper);
        Objects.requireNonNull(adMetadata);
    }

    @Override
    public final WrappedObject getMediaView() {
        Objects.requireNonNull(this.metadata);
        return null;
    }

    /**
     * Same copy as getImages, for a single icon; null when the metadata has none.
     */
    @Override
    public final NativeImage getIcon() {
        NativeAdContent.Image icon = this.metadata.icon;
        if (icon != null) {
            return new ImageData(icon.getDrawable(), icon.getUri(), icon.getScale(), icon.getWidth(), icon.getHeight());
        }
        return null;
    }

    @Override
    public final WrappedObject getNativeObject() {
        Objects.requireNonNull(this.metadata);
        return null;
    }
}
