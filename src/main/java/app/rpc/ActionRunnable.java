/*
 * Runs one of several unrelated deferred actions chosen by an integer type, with its two operands
 * held as untyped Objects that each case casts to the types it expects. Type 0 finishes a
 * MessengerIpcClient connection from a bound IBinder. Type 1 loads a URL into a held web view,
 * type 2 places an ad view and a main image into an asset container, and type 3 reposts an ad
 * event to its dispatcher's executor. Type 4 reports a finished Future's result or failure to a
 * FailureListener, and any other type pushes an AppInfo update to a measurement worker. Type and
 * operands must be paired correctly, since a mismatch surfaces as a ClassCastException inside run.
 */
package app.rpc;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.concurrent.MeasurementWorker;
import app.concurrent.MeasurementServiceImpl;
import app.concurrent.AppInfo;

import ads2.DeferredTask;
import ads2.FailureListener;
import ads2.EventDispatcher;
import ads2.Futures;
import ads2.BannerSize;
import ads2.ValueEntry;
import ads2.AdEvent;
import ads2.AdsClient;
import ads2.AdContent;
import ads2.MainImageProvider;
import ads2.ImageInfoInterface;
import ads2.AdAssetContainer;
import ads2.ImageRenderCallback;
import ads2.WebViewHolder;
import ads2.ToStringBuilder;
import ads2.FastFailureFuture;
import ads2.ContentAdConfig;
import ads2.AdFlags;
import ads2.AssetIds;
import ads2.FramedImageView;
import ads2.AdViewPlacer;

import app.auth2.SignUpInfoBinding;
import app.util2.AppUtils;
import app.widget.AdFrameLayout;
import app.window.HashHelper;
import app.wrapper.ObjectUnwrapper;
import app.wrapper.WrappedObject;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class ActionRunnable implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    /**
     * Stores object as first and obj as second; the four-argument constructor assigns them the
     * other way round.
     */
    public ActionRunnable(Object object, Object obj, int type) {
        this.type = type;
        this.first = object;
        this.second = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                MessengerIpcClient messengerIpcClient = (MessengerIpcClient) this.first;
                IBinder iBinder = (IBinder) this.second;
                // Holding the client's monitor keeps the messenger assignment, state change and
                // request dispatch together with respect to other code synchronized on the same
                // client.
                synchronized (messengerIpcClient) {
                    // A null binder gives nothing to talk to, so the client is disconnected with
                    // code 0 instead of being left half-connected.
                    if (iBinder == null) {
                        messengerIpcClient.disconnect(0, "Null service connection");
                        return;
                    }
                    // Building the ServiceMessenger can throw RemoteException; the client then
                    // disconnects with the exception message and its state is not advanced.
                    try {
                        messengerIpcClient.messenger = new ServiceMessenger(iBinder);
                    } catch (RemoteException remoteException) {
                        messengerIpcClient.disconnect(0, remoteException.getMessage());
                        return;
                    }
                    // State becomes 2 only after the messenger is stored, and only then are queued
                    // requests handed to a RequestSender on the owner's executor.
                    messengerIpcClient.state = 2;
                    messengerIpcClient.owner.executor.execute(new RequestSender(messengerIpcClient));
                    return;
                }
            }
            // Type 1: first is the URL string and second is the WebViewHolder whose web view loads
            // it.
            case 1: {
                ((WebViewHolder) this.second).webView.loadUrl((String) this.first);
                return;
            }
            case 2: {
                AdViewPlacer cfg2 = (AdViewPlacer) this.first;
                AdAssetContainer container = (AdAssetContainer) this.second;
                ViewGroup customLayout = null;
                // A custom container is looked for only when the view factory prefers or allows
                // one; of the two asset ids, tried in array order, the first whose view is a
                // ViewGroup wins.
                if (cfg2.viewFactory.prefersCustomContainer() || cfg2.viewFactory.allowsCustomContainer()) {
                    String[] containerIds = {"1098", "3011"};
                    for (int index = 0; index < 2; index++) {
                        View view = container.findAssetView(containerIds[index]);
                        if (view != null && view instanceof ViewGroup) {
                            customLayout = (ViewGroup) view;
                            break;
                        }
                    }
                }
                // With a custom layout, alignment params are never applied, because the ad view
                // becomes that layout's only child.
                boolean hasCustomLayout = customLayout != null;
                Context context = container.getContainerView().getContext();
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
                AdContent holder = cfg2.viewHolder;
                View existingView;
                // The holder's adView is read under the holder's lock, and read again under lock
                // below, so adView is whatever the holder contains at that second read.
                synchronized (holder) {
                    existingView = holder.adView;
                }
                View adView;
                // An existing ad view is reused, and its alignment is reapplied only when a
                // BannerSize is set and there is no custom layout.
                if (existingView != null) {
                    AdContent currentHolder = cfg2.viewHolder;
                    synchronized (currentHolder) {
                        adView = currentHolder.adView;
                    }
                    BannerSize bannerSize = cfg2.bannerSize;
                    if (bannerSize != null && !hasCustomLayout) {
                        AdViewPlacer.applyAlignment(layoutParams, bannerSize.alignment);
                        adView.setLayoutParams(layoutParams);
                    }
                } else if (cfg2.viewHolder.getAdConfig() instanceof ContentAdConfig) {
                    // Without an existing view, a FramedImageView is built only for a
                    // ContentAdConfig, aligned by its height field unless a custom layout is used,
                    // and given the attribution text from flags as its content description; any
                    // other config places no ad view.
                    ContentAdConfig config = (ContentAdConfig) cfg2.viewHolder.getAdConfig();
                    if (!hasCustomLayout) {
                        AdViewPlacer.applyAlignment(layoutParams, config.height);
                    }
                    adView = new FramedImageView(context, config, layoutParams);
                    adView.setContentDescription(AdsClient.instance.flagReader.get(AdFlags.attributionDescription));
                } else {
                    adView = null;
                }
                if (adView != null) {
                    // A view can have only one parent, so it is detached from its current
                    // ViewGroup first; adding a view that still has a parent makes addView throw
                    // IllegalStateException.
                    if (adView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    }
                    if (hasCustomLayout) {
                        customLayout.removeAllViews();
                        customLayout.addView(adView);
                    } else {
                        // Outside a custom layout, the ad view is wrapped in an AdFrameLayout that
                        // matches its parent (-1 is MATCH_PARENT), which is added to the overlay
                        // container only if the container has one.
                        AdFrameLayout frame = new AdFrameLayout(container.getContainerView().getContext());
                        frame.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                        frame.addView(adView);
                        ViewGroup overlay = container.getOverlayContainer();
                        if (overlay != null) {
                            overlay.addView(frame);
                        }
                    }
                    // The container binds the placed view against its asset map whether it went
                    // into the custom layout or the overlay frame.
                    container.bindView(container.getAssetMap(), adView);
                }
                // The first of three image container ids whose view is a ViewGroup becomes the
                // image target; the loop reads exactly three entries of the array.
                String[] imageContainerIds = AssetIds.imageContainerIds;
                ViewGroup imageContainer = null;
                for (int index = 0; index < 3; index++) {
                    View view = container.findAssetView(imageContainerIds[index]);
                    if (view instanceof ViewGroup) {
                        imageContainer = (ViewGroup) view;
                        break;
                    }
                }
                // The DeferredTask is posted to the main executor before the null check, so it
                // runs even when no image container was found, and then receives null.
                cfg2.mainExecutor.execute(new DeferredTask(cfg2, imageContainer, 0));
                if (imageContainer == null) {
                    return;
                }
                // If attachTo accepts the container, media is shown there and an
                // ImageRenderCallback is registered on the media handler when one exists; no
                // static image is added in that case.
                if (cfg2.attachTo(imageContainer)) {
                    if (cfg2.viewHolder.getMediaHandler() != null) {
                        cfg2.viewHolder.getMediaHandler().addListener(new ImageRenderCallback(cfg2, container, imageContainer));
                    }
                    return;
                }
                // Otherwise the container is cleared and filled with a single ImageView of the
                // main image; a missing context, provider, image or drawable below ends the step,
                // with a warning logged only on RemoteException.
                imageContainer.removeAllViews();
                View containerView = container.getContainerView();
                Context imageContext = containerView != null ? containerView.getContext() : null;
                if (imageContext == null) {
                    return;
                }
                WrappedObject image;
                // A flag chooses the image source: the provider held by mainImageSource, or the
                // view holder's main image info.
                if (AdsClient.instance.flagReader.get(AdFlags.useMainImageProvider).booleanValue()) {
                    MainImageProvider provider = cfg2.mainImageSource.get();
                    if (provider == null) {
                        return;
                    }
                    try {
                        image = provider.getMainImage();
                    } catch (RemoteException remoteException) {
                        AppUtils.logWarningMessage("Could not get main image drawable");
                        return;
                    }
                } else {
                    ImageInfoInterface imageInfo = cfg2.viewHolder.getMainImageInfo();
                    if (imageInfo == null) {
                        return;
                    }
                    try {
                        image = imageInfo.getImage();
                    } catch (RemoteException remoteException) {
                        AppUtils.logWarningMessage("Could not get drawable from image");
                        return;
                    }
                }
                if (image == null) {
                    return;
                }
                // The wrapped image is unwrapped and cast to Drawable; a null result leaves the
                // cleared container empty.
                Drawable drawable = (Drawable) ObjectUnwrapper.unwrap(image);
                if (drawable == null) {
                    return;
                }
                ImageView imageView = new ImageView(imageContext);
                imageView.setImageDrawable(drawable);
                WrappedObject scaleType = container.getScaleTypeWrapper();
                // The container's scale type is used only when it exists and the custom scale type
                // flag is on; otherwise CENTER_INSIDE scales the image down uniformly so it fits
                // entirely within the bounds.
                if (scaleType != null && AdsClient.instance.flagReader.get(AdFlags.useCustomScaleType).booleanValue()) {
                    imageView.setScaleType((ImageView.ScaleType) ObjectUnwrapper.unwrap(scaleType));
                } else {
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }
                imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                imageContainer.addView(imageView);
                return;
            }
            // Type 3 does not handle the event itself but reposts it as a DeferredTask of kind 1
            // on the dispatcher's own executor.
            case 3: {
                EventDispatcher dispatcher = (EventDispatcher) this.first;
                AdEvent event = (AdEvent) this.second;
                dispatcher.executor.execute(new DeferredTask(dispatcher, event, 1));
                return;
            }
            case 4: {
                Future future = (Future) this.first;
                // A FastFailureFuture can expose its failure directly; if tryGetFailure returns
                // one, the listener gets it and getDone is skipped.
                if (future instanceof FastFailureFuture) {
                    Throwable failure = ((FastFailureFuture) future).tryGetFailure();
                    if (failure != null) {
                        ((FailureListener) this.second).onFailure(failure);
                        return;
                    }
                }
                Object object;
                try {
                    // Exactly one of onFailure or onSuccess is called: an ExecutionException is
                    // unwrapped to its cause, while RuntimeException and Error are passed on as
                    // they are.
                    object = Futures.getDone((Future) this.first);
                } catch (ExecutionException executionException) {
                    ((FailureListener) this.second).onFailure(executionException.getCause());
                    return;
                } catch (RuntimeException runtimeException) {
                    ((FailureListener) this.second).onFailure(runtimeException);
                    return;
                } catch (Error error) {
                    ((FailureListener) this.second).onFailure(error);
                    return;
                }
                ((FailureListener) this.second).onSuccess(object);
                return;
            }
            // Any other type treats second as the MeasurementServiceImpl and first as the AppInfo,
            // which matches the four-argument constructor when it is given the service and then
            // the AppInfo.
            default: {
                ((MeasurementServiceImpl) this.second).worker.ensureInitialized();
                MeasurementWorker worker = ((MeasurementServiceImpl) this.second).worker;
                AppInfo appInfo = (AppInfo) this.first;
                // The worker-thread check, the initialization check and the non-empty package name
                // check run in that order before the update is processed.
                worker.services.getScheduler().checkOnWorkerThread();
                worker.checkInitialized();
                SignUpInfoBinding.checkNotEmpty(appInfo.packageName);
                worker.processDataUpdate(appInfo);
                return;
            }
        }
    }

    @Override
    public final String toString() {
        // Only type 4 gets a custom description: a ToStringBuilder named after this class, with
        // the failure listener appended as one unnamed value entry linked onto the builder's tail.
        switch (this.type) {
            case 4: {
                ToStringBuilder builder = new ToStringBuilder(ActionRunnable.class.getSimpleName());
                FailureListener failureListener = (FailureListener) this.second;
                ValueEntry entry = new ValueEntry();
                builder.tail.next = entry;
                builder.tail = entry;
                entry.value = failureListener;
                return builder.toString();
            }
            default: {
                return super.toString();
            }
        }
    }

    /**
     * Assigns object to second and obj to first, the reverse of the three-argument constructor;
     * hashHelper is not stored.
     */
    public ActionRunnable(Object object, Object obj, int type, HashHelper hashHelper) {
        this.type = type;
        this.second = object;
        this.first = obj;
    }
}
