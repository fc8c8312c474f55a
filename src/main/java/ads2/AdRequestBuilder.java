/*
 * Collects ad loader settings in two holders and turns them into an AdLoaderImpl. The setters
 * write into requestParams (ad unit, size, options) or requestState (listeners and publisher view
 * options), in any order. build then derives the listener type codes, the custom listener names
 * and a default ad size into requestParams, and hands both holders to the loader. Each call to
 * build recomputes these derived fields on the same requestParams.
 */
package ads2;

import android.content.Context;

import collection.IndexedMap;
import formats.ExtrasOptions;

import java.util.ArrayList;

public final class AdRequestBuilder extends BaseAdLoaderBuilder {

    /**
     * Request settings, also filled by build with adTypes, customListenerNames and a default
     * adSize.
     */
    public final RequestParams requestParams = new RequestParams();

    /**
     * Listener state; build reads it only through a ListenerSnapshot made from it.
     */
    public final ListenerSet requestState = new ListenerSet();
    public final AdClientFactory clientFactory;
    public final Context context;
    /**
     * Stays null unless setLoaderListener is called, and is passed to the loader as it is.
     */
    public LoaderListener listener;

    public AdRequestBuilder(AdClientFactory clientFactory, Context context, String adUnitId) {
        this.clientFactory = clientFactory;
        requestParams.adUnitId = adUnitId;
        this.context = context;
    }

    @Override
    public final void setPrimaryAdListener(PrimaryAdListener adListener) {
        requestState.primaryAdListener = adListener;
    }

    @Override
    public final void setSecondaryAdListener(SecondaryAdListener adListener) {
        requestState.secondaryAdListener = adListener;
    }

    @Override
    public final void setAppEventListener(AppEventListener appEventListener) {
        requestState.appEventListener = appEventListener;
    }

    @Override
    public final void setCustomRenderedAdListener(CustomRenderedAdListener onCustomRenderedAdLoadedListener, AdSizeParcel adSizeParcel) {
        requestState.customRenderedAdListener = onCustomRenderedAdLoadedListener;
        // Also sets the ad size, which keeps build from filling in the default size.
        requestParams.adSize = adSizeParcel;
    }

    @Override
    public final void addCustomListeners(String name, CustomClickListener onCustomClickListener, CustomEventListener appEventListener) {
        requestState.customClickListeners.put(name, onCustomClickListener);
        requestState.customEventListeners.put(name, appEventListener);
    }

    @Override
    public final void setViewOptions(ViewOptions adManagerAdViewOptions) {
        requestParams.viewOptions = adManagerAdViewOptions;
    }

    @Override
    public final void setPublisherViewOptions(PublisherViewOptions publisherAdViewOptions) {
        requestState.publisherViewOptions = publisherAdViewOptions;
    }

    @Override
    public final void setLoaderOptions(AdLoaderOptions adLoader) {
        requestParams.loaderOptions = adLoader;
    }

    @Override
    public final void setExtrasOptions(ExtrasOptions nativeAdExtrasOptions) {
        requestParams.extrasOptions = nativeAdExtrasOptions;
        // A null options object clears extrasOptions but leaves any primary and secondary options
        // set earlier.
        if (nativeAdExtrasOptions != null) {
            requestParams.primaryOption = nativeAdExtrasOptions.primaryOption;
            requestParams.secondaryOption = nativeAdExtrasOptions.secondaryOption;
        }
    }

    @Override
    public final void setMediaOptions(MediaOptions adManagerAdViewOptions) {
        requestParams.mediaOptions = adManagerAdViewOptions;
        // Every call replaces videoSettings with the same fixed VideoSettings, whatever options
        // are passed.
        requestParams.videoSettings = new VideoSettings(false, true, false);
    }

    @Override
    public final AdLoader build() {
        ListenerSet adLoaderBuilderParams = requestState;
        // The loader receives this snapshot, not requestState itself.
        ListenerSnapshot adLoaderBuilderParams2 = new ListenerSnapshot(adLoaderBuilderParams);
        RequestParams adRequestBuilderParams = requestParams;
        // Type codes of the listeners that were registered.
        ArrayList arrayList = new ArrayList();
        // Codes are added in the fixed order 6, 1, 2, 3, 7. For example, with only a primary
        // listener and publisher view options set, adTypes becomes ["1", "7"].
        if (adLoaderBuilderParams2.appEventListener != null) {
            arrayList.add(Integer.toString(6));
        }
        if (adLoaderBuilderParams2.primaryAdListener != null) {
            arrayList.add(Integer.toString(1));
        }
        if (adLoaderBuilderParams2.secondaryAdListener != null) {
            arrayList.add(Integer.toString(2));
        }
        // Code 3 is added once, however many custom names are registered.
        if (adLoaderBuilderParams2.customClickListeners.size > 0) {
            arrayList.add(Integer.toString(3));
        }
        if (adLoaderBuilderParams2.publisherViewOptions != null) {
            arrayList.add(Integer.toString(7));
        }
        adRequestBuilderParams.adTypes = arrayList;
        RequestParams adRequestBuilderParams2 = requestParams;
        // Names are copied in the map's index order, from 0 to size minus 1. With no custom
        // listeners the list is empty.
        ArrayList arrayList2 = new ArrayList(adLoaderBuilderParams2.customClickListeners.size);
        int i = 0;
        while (true) {
            IndexedMap listeners = adLoaderBuilderParams2.customClickListeners;
            if (i >= listeners.size) {
                break;
            }
            arrayList2.add((String) listeners.keyAt(i));
            i++;
        }
        adRequestBuilderParams2.customListenerNames = arrayList2;
        RequestParams adRequestBuilderParams3 = requestParams;
        // Falls back to AdSizeParcel.createDefault() when setCustomRenderedAdListener never
        // supplied a size.
        if (adRequestBuilderParams3.adSize == null) {
            adRequestBuilderParams3.adSize = AdSizeParcel.createDefault();
        }
        return new AdLoaderImpl(context, clientFactory, requestParams, adLoaderBuilderParams2, listener);
    }

    @Override
    public final void setLoaderListener(LoaderListener adLoaderListener) {
        this.listener = adLoaderListener;
    }
}
