/*
 * Listener set that dispatches one notification once the stored status reaches a qualifying value.
 * onState reacts to status 2, 4 or 5, and onReady to status 1. Both go through notifyOnce.
 * notifyOnce needs the dispatch flag on, fires at most once per instance, and dispatches only when
 * the serving info has kind 3.
 */
package ads2;

import app.dispatch.Dispatcher;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DispatchState extends ListenerSetBase<DispatchListener> implements StateListener, ReadyListener {
  /**
   * Set by the first call that passes the flag check, even when nothing is dispatched because
   * serving info is null or of another kind.
   */
  public AtomicBoolean notified = new AtomicBoolean();
  public final Storage config;

  public DispatchState(Set<ListenerPair<DispatchListener>> set, Storage config) {
    super(set);
    this.config = config;
  }

  @Override
  public final void onState() {
    int state = config.status;
    if (state == 2 || state == 5 || state == 4) {
      notifyOnce();
    }
  }

  public final void notifyOnce() {
    AppUpdateBuilder flag = FlagRegistry.dispatchFlag;
    if (AdGlobals.INSTANCE.flags.get(flag).booleanValue()) {
      if (notified.compareAndSet(false, true)) {

        AdServingInfo servingInfo = this.config.servingInfo;
        if (servingInfo != null) {
          if (servingInfo.kind == 3) {
            dispatch(new Dispatcher(this, 2));
          }
        }

      }

    }

  }

  @Override
  public final void onReady() {
    if (this.config.status == 1) {
      notifyOnce();
    }
  }
}
