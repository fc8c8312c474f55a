/*
 * Binder proxy that reports video lifecycle events to a remote IVideoLifecycleCallbacks. Each
 * method sends its own transaction code: 1 start, 2 pause, 3 playback event, 4 mute toggle and 5
 * mute change. Only the mute change sends any data.
 */
package ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class VideoLifecycleCallbacksProxy extends BinderProxyBase implements IRemoteAdCallbacks {

  public VideoLifecycleCallbacksProxy(IBinder binder) {
    super(binder, "com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
  }

  @Override
  public final void notifyStart() throws RemoteException {
    transactVoid(1, this.obtainRequest());
  }

  @Override
  public final void notifyPlaybackEvent() throws RemoteException {
    transactVoid(3, this.obtainRequest());
  }

  @Override
  public final void notifyMuteChanged(boolean muted) throws RemoteException {
    Parcel data = this.obtainRequest();
    ClassLoader loader = ParcelUtils.classLoader;
    // The boolean is written as an int, 1 for true and 0 for false.
    data.writeInt(muted ? 1 : 0);
    transactVoid(5, data);
  }

  @Override
  public final void notifyPause() throws RemoteException {
    transactVoid(2, this.obtainRequest());
  }

  @Override
  public final void notifyMuteToggle() throws RemoteException {
    transactVoid(4, this.obtainRequest());
  }

}
