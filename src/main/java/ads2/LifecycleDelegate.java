/*
 * Passes each overlay lifecycle call on to the host. On open and close it also publishes an opened
 * or closed event to the listener set, after the host has handled the call. Resume, pause and stop
 * are forwarded without notifying the listeners.
 */
package ads2;

/**
 * Forwards overlay lifecycle calls and notifies the listeners on open and close.
 */
public final class LifecycleDelegate implements overlay.OverlayLifecycle {

    public final OverlayHost firstDelegate;
    public final OverlayListenerSet delegatingPublisher;

    public LifecycleDelegate(final OverlayHost delegate, final OverlayListenerSet publisherSet){
        this.firstDelegate = delegate;
        this.delegatingPublisher = publisherSet;
    }

    @Override
    public final void onResume() {
        this.firstDelegate.onResume();
    }

    @Override
    public final void onOpen() {
        firstDelegate.onOpen();
          delegatingPublisher.notifyListeners(callbacks.OnOverlayOpened.INSTANCE);
    }
    
    @Override
    public final void onPause() {
         firstDelegate.onPause();
    }

    @Override
    public final void onStop() {
        firstDelegate.onStop();
    }

     @Override
    public final void onClose(overlay.OverlayState state) {
         firstDelegate.onClose(state);
         // The close event is published only after the host's onClose returns, so if the host
         // throws, the listeners are not told.
         delegatingPublisher.notifyListeners(OverlayEvents.OnOverlayClosed.INSTANCE);
    }
}
