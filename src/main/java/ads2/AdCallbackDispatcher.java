/*
 * Fans ad lifecycle events (load, failure, click, show, open, close and overlay events) out to
 * listeners held in single-slot atomic references. Dispatchers can be linked through linkTo into a
 * chain, and every event walks to the last dispatcher and uses only that one's listeners, so a
 * newer dispatcher takes over delivery from the ones before it. Each remote listener call is
 * wrapped so that a RemoteException is logged as a warning instead of escaping to the caller. A
 * click also updates the state tracker reached through the shared state holder before any listener
 * is told.
 */
package ads2;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

public final class AdCallbackDispatcher implements overlay.OverlayListener, Handler2, ShowCallback, ChainLink {
    /**
     * Each reference holds at most one listener, and it may be empty; every dispatch method checks
     * for null before calling.
     */
    public final AtomicReference<LoadCallback> loadCallbacks;
    public final AtomicReference<ClickCallback> clickCallbacks;
    public final AtomicReference<InteractionCallback> interactionCallbacks;
    public final AtomicReference<ShowCallback> showCallbacks;
    public final AtomicReference<overlay.OverlayListener> overlayListeners;
    /**
     * Next link in the chain, or null at the tail; the chain must not loop back on itself, or the
     * walks in every dispatch method never end.
     */
    public AdCallbackDispatcher next;
    /**
     * Shared ad state; only dispatchClick reads it, and only from the tail dispatcher.
     */
    public final AdStateHolder stateHolder;

    public AdCallbackDispatcher(AdStateHolder adStateHolder) {
        this.loadCallbacks = new AtomicReference<>();
        this.clickCallbacks = new AtomicReference<>();
        this.interactionCallbacks = new AtomicReference<>();
        this.showCallbacks = new AtomicReference<>();
        this.overlayListeners = new AtomicReference<>();
        this.next = null;
        this.stateHolder = adStateHolder;
    }

    @Override
    public final void onFailure(FailureInfo failureInfo) {
        // Every callback is delivered through the last dispatcher in the chain.
        AdCallbackDispatcher adCallbackDispatcher = this;
        while (adCallbackDispatcher.next != null) {
            adCallbackDispatcher = adCallbackDispatcher.next;
        }
        // Both actions act on the same tail load-callback reference, the forwarder first and then
        // the notifier; an empty reference is skipped by applyIfPresent.
        refs.RefUtils.applyIfPresent(adCallbackDispatcher.loadCallbacks, new events.FailureForwarder(failureInfo));
        refs.RefUtils.applyIfPresent(adCallbackDispatcher.loadCallbacks, new FailureNotifier(failureInfo));
    }

    @Override
    public final void forwardEvent(overlay.OverlayEvent overlayEvent) {
        AdCallbackDispatcher adCallbackDispatcher = this;
        while (adCallbackDispatcher.next != null) {
            adCallbackDispatcher = adCallbackDispatcher.next;
        }
        // Overlay events go only to the tail's overlay listener and never to the other callback
        // kinds.
        refs.RefUtils.applyIfPresent(adCallbackDispatcher.overlayListeners, new callbacks.EventForwarder(overlayEvent, 2));
    }

    @Override
    public final void onClosed() {
        AdCallbackDispatcher adCallbackDispatcher = this;
        while (adCallbackDispatcher.next != null) {
            adCallbackDispatcher = adCallbackDispatcher.next;
        }
        // The overlay listener is told first and the interaction callback second; each call has
        // its own try block, so a failure in the first still lets the second run.
        overlay.OverlayListener overlayListener = adCallbackDispatcher.overlayListeners.get();
        if (overlayListener != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                overlayListener.onClosed();
            } catch (RemoteException e) {
                common.AdUtil.logWarning("#007 Could not call remote method.", e);
            }
        }
        InteractionCallback interactionCallback = adCallbackDispatcher.interactionCallbacks.get();
        if (interactionCallback != null) {
            try {
                interactionCallback.onClose();
            } catch (RemoteException e) {
                common.AdUtil.logWarning("#007 Could not call remote method.", e);
            }
        }
    }

    public final void dispatchClick() {
        AdCallbackDispatcher adCallbackDispatcher = this;
        while (adCallbackDispatcher.next != null) {
            adCallbackDispatcher = adCallbackDispatcher.next;
        }
        // With no listener pair set, the state update is skipped and the click and interaction
        // callbacks still fire.
        ListenerPair listenerPair = adCallbackDispatcher.stateHolder.listenerPair;
        if (listenerPair != null) {
            StateTracker stateTracker = (StateTracker) listenerPair.target;
            // The tracker is locked while its current value is reapplied, so this update does not
            // interleave with other synchronized use of the same tracker.
            synchronized (stateTracker) {
                stateTracker.apply(stateTracker.current);
            }
        }
        // The click callback is notified before the interaction callback, so a listener on both
        // sees the click first.
        ClickCallback clickCallback = adCallbackDispatcher.clickCallbacks.get();
        if (clickCallback != null) {
            try {
                clickCallback.onClick();
            } catch (RemoteException e) {
                common.AdUtil.logWarning("#007 Could not call remote method.", e);
            }
        }
        InteractionCallback interactionCallback = adCallbackDispatcher.interactionCallbacks.get();
        if (interactionCallback != null) {
            try {
                interactionCallback.onInteraction();
            } catch (RemoteException e) {
                common.AdUtil.logWarning("#007 Could not call remote method.", e);
            }
        }
    }

    public final void dispatchLoaded(LoadResult loadResult) {
        AdCallbackDispatcher adCallbackDispatcher = this;
        while (adCallbackDispatcher.next != null) {
            adCallbackDispatcher = adCallbackDispatcher.next;
        }
        // Only the tail's load callback receives the result; load callbacks on earlier links stay
        // silent.
        LoadCallback loadCallback = adCallbackDispatcher.loadCallbacks.get();
        if (loadCallback != null) {
            try {
                loadCallback.onLoaded(loadResult);
            } catch (RemoteException e) {
                common.AdUtil.logWarning("#007 Could not call remote method.", e);
            }
        }
    }

    @Override
    public final void onShown() {
        AdCallbackDispatcher adCallbackDispatcher = this;
        while (adCallbackDispatcher.next != null) {
            adCallbackDispatcher = adCallbackDispatcher.next;
        }
        ShowCallback showCallback = adCallbackDispatcher.showCallbacks.get();
        if (showCallback != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                showCallback.onShown();
            } catch (RemoteException e) {
                common.AdUtil.logWarning("#007 Could not call remote method.", e);
            }
        }
    }

    @Override
    public final void onOpened() {
        AdCallbackDispatcher adCallbackDispatcher = this;
        while (adCallbackDispatcher.next != null) {
            adCallbackDispatcher = adCallbackDispatcher.next;
        }
        overlay.OverlayListener overlayListener = adCallbackDispatcher.overlayListeners.get();
        if (overlayListener != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                overlayListener.onOpened();
            } catch (RemoteException e) {
                common.AdUtil.logWarning("#007 Could not call remote method.", e);
            }
        }
    }

    @Override
    public final void linkTo(ChainLink chainLink) {
        // The cast means only another AdCallbackDispatcher can be linked; any other ChainLink
        // throws ClassCastException, and passing null makes this dispatcher the tail again.
        this.next = (AdCallbackDispatcher) chainLink;
    }

    /**
     * Pause and resume are accepted and dropped; no listener receives them.
     */
    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }
}
