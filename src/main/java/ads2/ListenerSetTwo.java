/*
 * PlaybackListener that forwards each playback callback to its listener set by wrapping the
 * arguments in a notification and dispatching it. Visibility, mute and the track changed, updated
 * and added calls each have their own notification type. onStop dispatches the shared
 * Signals.EMPTY.
 */
package ads2;

import notifications.TrackNotificationTask;
import signals.Signals;

import java.util.Set;

public final class ListenerSetTwo extends ListenerSetBase<PlaybackListener> implements PlaybackListener {
  public ListenerSetTwo(Set<ListenerPair<PlaybackListener>> set) {
    super(set);
  }

  @Override
  public final void setVisible(boolean visible) {
    this.dispatch(new VisibilityNotification(visible));
  }

  @Override
  public final void onTrackChanged(TrackInfo trackGroups) {
    this.dispatch(new ArgNotification(trackGroups, 2));
  }

  @Override
  public final void onTrackUpdated(TrackInfo trackGroups) {
    this.dispatch(new TrackNotificationTask(trackGroups));
  }

  @Override
  public final void onStop() {
    this.dispatch(Signals.EMPTY);
  }

  @Override
  public final void setMuted(boolean mute) {
    this.dispatch(new MuteNotification(mute));
  }

  @Override
  public final void onTrackAdded(TrackInfo trackGroups) {
    dispatch(new TrackAddedNotification(trackGroups));
  }

}
