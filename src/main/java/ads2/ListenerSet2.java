/*
 * Listener set that is itself an AdEventListener. It turns each event, error or void call into a
 * notification object and passes it to dispatch. The constructor adds a default listener, run on
 * the given executor, on top of the injected set.
 */
package ads2;

import com.google.android.gms.internal.ads.zzcai;

import java.util.Set;
import java.util.concurrent.Executor;

public final class ListenerSet2 extends ListenerSetBase<AdEventListener> implements AdEventListener {
  public ListenerSet2(DefaultAdEventListener listener, Set<ListenerPair<AdEventListener>> set, Executor executor) {
    super(set);
    addListener(listener, executor);
  }

  @Override
  public final void notifyEvent(Event event) {
    dispatch(new EventNotification(event));
  }

  @Override
  public final void notifyError(zzcai error) {
    dispatch(new ErrorNotification(error));
  }

  @Override
  public final void notifyVoid() {
    dispatch(NotificationConstants.EMPTY_NOTIFICATION);
  }
}
