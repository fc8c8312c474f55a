/*
 * Fans out ad lifecycle events to whichever remote callbacks are registered. Each callback sits in
 * its own AtomicReference, so it can be set or cleared from another thread without locking.
 * Forwarders can be linked into a chain through parent, and every handler first walks to the root
 * of that chain. It then dispatches using the root's callbacks and state holder, so an event
 * reported on a child reaches the listeners registered on the root. Each remote call is guarded on
 * its own: a RemoteException from one callback is logged and the remaining callbacks are still
 * invoked.
 */
package ads2;

import android.os.RemoteException;

import callbacks.FailedToShowAction;
import client.BaseAdListener;
import app.concurrent.AdapterFactories;
import logging.AdLog;

import java.util.concurrent.atomic.AtomicReference;

public final class AdCallbackForwarder extends BaseAdListener implements AdLifecycleListener, Handler2, AdStatusListener, AppEventListener, Receiver, ChainableListener {
    /**
     * Shared holder whose session, when one exists, has its state updated on every click.
     */
    public final AdStateHolder sessionHolder;
    /**
     * Each reference starts empty; an empty reference makes dispatch skip that callback rather
     * than fail.
     */
    public final AtomicReference<BaseAdListener> baseListener = new AtomicReference<>();
    public final AtomicReference<LoadCallback> loadCallback = new AtomicReference<>();
    public final AtomicReference<ImpressionCallback> impressionCallback = new AtomicReference<>();
    public final AtomicReference<FullScreenCallback> fullScreenCallback = new AtomicReference<>();
    public final AtomicReference<AdMetadataCallback> adMetadataCallback = new AtomicReference<>();
    public final AtomicReference<RewardCallback> rewardCallback = new AtomicReference<>();
    public final AtomicReference<AdEventCallback> appEventCallback = new AtomicReference<>();
    /**
     * Link toward the root forwarder; null marks this instance as the root of its chain.
     */
    public AdCallbackForwarder parent = null;

    public AdCallbackForwarder(AdStateHolder adStateHolder) {
        this.sessionHolder = adStateHolder;
    }

    @Override
    public final void onAdClicked() {
        // Only the root's holder and callbacks are consulted, so a child's own registrations are
        // ignored while it has a parent.
        AdCallbackForwarder target = getParentOrSelf();
        AdStateHolder adStateHolder = target.sessionHolder;
        AdSession session = adStateHolder.session;
        // Without a session there is no state to touch, but the click is still forwarded to the
        // callbacks below.
        if (session != null) {
            SessionState state = (SessionState) session.state;
            // Locking the state object serializes this update with any other code that
            // synchronizes on the same instance; update receives the state's current value.
            synchronized (state) {
                state.update(state.value);
            }
        }
        // The impression listener is told before the full-screen listener, and each call has its
        // own try so one failing binder call does not stop the other.
        ImpressionCallback impression = target.impressionCallback.get();
        if (impression != null) {
            try {
                impression.onAdClicked();
            } catch (RemoteException e) {
                AdLog.logWarning("#007 Could not call remote method.", e);
            }
        }
        FullScreenCallback fullScreen = target.fullScreenCallback.get();
        if (fullScreen != null) {
            try {
                fullScreen.onAdClicked();
            } catch (RemoteException e) {
                AdLog.logWarning("#007 Could not call remote method.", e);
            }
        }
    }

    @Override
    public final void onAdCompleted() {
        FullScreenCallback fullScreen = getParentOrSelf().fullScreenCallback.get();
        if (fullScreen != null) {
            try {
                fullScreen.onAdCompleted();
            } catch (RemoteException e) {
                AdLog.logWarning("#007 Could not call remote method.", e);
            }
        }
    }

    @Override
    public final void onAdDismissed() {
        AdCallbackForwarder target = getParentOrSelf();
        // The load listener hears of the dismissal first, then the full-screen listener.
        LoadCallback load = target.loadCallback.get();
        if (load != null) {
            try {
                load.onAdDismissed();
            } catch (RemoteException e) {
                AdLog.logWarning("#007 Could not call remote method.", e);
            }
        }
        FullScreenCallback fullScreen = target.fullScreenCallback.get();
        if (fullScreen != null) {
            try {
                fullScreen.onAdDismissed();
            } catch (RemoteException e) {
                AdLog.logWarning("#007 Could not call remote method.", e);
            }
        }
    }

    @Override
    public final void onAdDestroyed() {
        // This recurses up one parent at a time instead of using getParentOrSelf, but ends at the
        // same root; only the root's base listener is notified.
        AdCallbackForwarder adCallbackForwarder = this.parent;
        if (adCallbackForwarder != null) {
            adCallbackForwarder.onAdDestroyed();
        } else {
            BaseAdListener listener = this.baseListener.get();
            if (listener != null) {
                try {
                    // keeps the checked RemoteException catch valid
                    if (false) {
                        throw (RemoteException) null;
                    }
                    listener.onAdDestroyed();
                } catch (RemoteException e) {
                    AdLog.logWarning("#007 Could not call remote method.", e);
                }
            }
        }
    }

    @Override
    public final void onAdError(final Event event) {
        AdCallbackForwarder target = getParentOrSelf();
        // The code is read once, so all three notifications carry the same value.
        final int errorCode = event.code;
        LoadCallback load = target.loadCallback.get();
        if (load != null) {
            try {
                load.onAdError(event);
            } catch (RemoteException e) {
                AdLog.logWarning("#007 Could not call remote method.", e);
            }
        }
        // The load listener gets the whole event above and just its code here; the reference is
        // read again, so a listener set in between receives only the code.
        LoadCallback loadForCode = target.loadCallback.get();
        if (loadForCode != null) {
            try {
                loadForCode.onAdErrorCode(errorCode);
            } catch (RemoteException e) {
                AdLog.logWarning("#007 Could not call remote method.", e);
            }
        }
        FullScreenCallback fullScreen = target.fullScreenCallback.get();
        if (fullScreen != null) {
            try {
                // The full-screen listener is given only the numeric code, not the event.
                fullScreen.onAdError(errorCode);
            } catch (RemoteException e) {
                AdLog.logWarning("#007 Could not call remote method.", e);
            }
        }
    }

    @Override
    public final void onAdFailedToShow(final Event event) {
        AdCallbackForwarder target = getParentOrSelf();
        // The failed-to-show action runs against the impression reference if one is set, and the
        // impression listener is then also called directly with the event's code.
        AdapterFactories.applyIfPresent(target.impressionCallback, new FailedToShowAction(event));
        ImpressionCallback impression = target.impressionCallback.get();
        if (impression != null) {
            try {
                impression.onAdFailedToShow(event.code);
            } catch (RemoteException e) {
                AdLog.logWarning("#007 Could not call remote method.", e);
            }
        }
    }

    @Override
    public final void onAdShown() {
        FullScreenCallback fullScreen = getParentOrSelf().fullScreenCallback.get();
        if (fullScreen != null) {
            try {
                fullScreen.onAdShown();
            } catch (RemoteException e) {
                AdLog.logWarning("#007 Could not call remote method.", e);
            }
        }
    }

    @Override
    public final void onAdStarted() {
        FullScreenCallback fullScreen = getParentOrSelf().fullScreenCallback.get();
        if (fullScreen != null) {
            try {
                fullScreen.onAdStarted();
            } catch (RemoteException e) {
                AdLog.logWarning("#007 Could not call remote method.", e);
            }
        }
    }

    @Override
    public final void onAdVisible() {
        AdCallbackForwarder target = getParentOrSelf();
        ImpressionCallback impression = target.impressionCallback.get();
        if (impression != null) {
            try {
                impression.onAdVisible();
            } catch (RemoteException e) {
                AdLog.logWarning("#007 Could not call remote method.", e);
            }
        }
        FullScreenCallback fullScreen = target.fullScreenCallback.get();
        if (fullScreen != null) {
            try {
                fullScreen.onAdVisible();
            } catch (RemoteException e) {
                AdLog.logWarning("#007 Could not call remote method.", e);
            }
        }
    }

    @Override
    public final void onAppEvent(final RewardItem item, final String data1, final String data2) {
        AdCallbackForwarder target = getParentOrSelf();
        ImpressionCallback impression = target.impressionCallback.get();
        if (impression != null) {
            try {
                // The impression and metadata listeners each get a fresh parcel built from the
                // item's type and amount, while the full-screen and reward listeners get the
                // original item; the order is impression, metadata, full-screen, reward.
                impression.onAppEvent(new RewardItemParcel(item.getType(), item.getAmount()));
            } catch (RemoteException e) {
                AdLog.logWarning("#007 Could not call remote method.", e);
            }
        }
        AdMetadataCallback metadata = target.adMetadataCallback.get();
        if (metadata != null) {
            try {
                metadata.onAppEvent(new RewardItemParcel(item.getType(), item.getAmount()), data1, data2);
            } catch (RemoteException e) {
                AdLog.logWarning("#007 Could not call remote method.", e);
            }
        }
        FullScreenCallback fullScreen = target.fullScreenCallback.get();
        if (fullScreen != null) {
            try {
                fullScreen.onAppEvent(item);
            } catch (RemoteException e) {
                AdLog.logWarning("#007 Could not call remote method.", e);
            }
        }
        RewardCallback reward = target.rewardCallback.get();
        if (reward != null) {
            try {
                reward.onAppEvent(item, data1, data2);
            } catch (RemoteException e) {
                AdLog.logWarning("#007 Could not call remote method.", e);
            }
        }
    }

    @Override
    public final void onRewardEarned(final AdEvent adEvent) {
        // Reward events go only to the root's app-event callback.
        AdEventCallback callback = getParentOrSelf().appEventCallback.get();
        if (callback != null) {
            try {
                callback.onAdEvent(adEvent);
            } catch (RemoteException e) {
                AdLog.logWarning("#007 Could not call remote method.", e);
            }
        }
    }

    /**
     * Follows parent links until one is null. Example: if C.parent is B, B.parent is A and
     * A.parent is null, calling this on C returns A. A cycle in the links would keep this loop
     * from ending.
     */
    private AdCallbackForwarder getParentOrSelf() {
        AdCallbackForwarder adCallbackForwarder = this;
        while (true) {
            AdCallbackForwarder next = adCallbackForwarder.parent;
            if (next == null) {
                return adCallbackForwarder;
            }
            adCallbackForwarder = next;
        }
    }

    @Override
    public final void setParent(ChainableListener listener) {
        // The cast means any ChainableListener passed here must be an AdCallbackForwarder, or a
        // ClassCastException is thrown; null makes this forwarder a root again.
        this.parent = (AdCallbackForwarder) listener;
    }

    public final void setBaseListener(BaseAdListener listener) {
        // Read only by onAdDestroyed, and only on the root forwarder.
        this.baseListener.set(listener);
    }
}
