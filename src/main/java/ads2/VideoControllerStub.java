/*
 * Receives incoming Binder calls for a video controller and turns each transaction code into a
 * call on the abstract VideoController methods, writing any result to the reply parcel.
 * asInterface is the client-side entry. It gives back the local object when the binder lives in
 * this process and otherwise wraps the binder in a VideoControllerProxy. Codes 1 to 13 are
 * handled, and others are refused so the caller can deal with them.
 */
package ads2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class VideoControllerStub extends BinderStub implements VideoController {

    /**
     * A null binder yields null rather than a proxy, so callers must check the result.
     */
    public static VideoController asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // queryLocalInterface finds an object only if it was registered under this exact
        // descriptor, which matches the one passed to the constructor.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoController");
        if (queryLocalInterface instanceof VideoController) {
            return (VideoController) queryLocalInterface;
        }
        return new VideoControllerProxy(iBinder);
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        boolean z = false;
        VideoLifecycleCallbacks lifecycleCallbacks = null;
        switch (i) {
            case 1:
                play();
                parcel2.writeNoException();
                break;
            case 2:
                pause();
                parcel2.writeNoException();
                break;
            case 3:
                ClassLoader classLoader = ParcelUtils.classLoader;
                // Any nonzero int means muted, so a sender writing either 1 or -1 turns muting on.
                if (parcel.readInt() != 0) {
                    z = true;
                }
                setMuted(z);
                parcel2.writeNoException();
                break;
            case 4:
                boolean muted = isMuted();
                parcel2.writeNoException();
                ClassLoader classLoader2 = ParcelUtils.classLoader;
                // Booleans travel as ints, 1 for true and 0 for false, matching how code 3 reads
                // them.
                parcel2.writeInt(muted ? 1 : 0);
                break;
            case 5:
                int playbackState = getPlaybackState();
                parcel2.writeNoException();
                parcel2.writeInt(playbackState);
                break;
            case 6:
                float duration = getDuration();
                parcel2.writeNoException();
                parcel2.writeFloat(duration);
                break;
            case 7:
                float currentTime = getCurrentTime();
                parcel2.writeNoException();
                parcel2.writeFloat(currentTime);
                break;
            case 8:
                // A null binder clears the callbacks by passing null; a binder from this process
                // is used directly and a remote one is wrapped in a proxy.
                IBinder readStrongBinder = parcel.readStrongBinder();
                if (readStrongBinder == null) {
                    lifecycleCallbacks = null;
                } else {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
                    if (queryLocalInterface instanceof VideoLifecycleCallbacks) {
                        lifecycleCallbacks = (VideoLifecycleCallbacks) queryLocalInterface;
                    } else {
                        lifecycleCallbacks = new VideoLifecycleCallbacksProxy(readStrongBinder);
                    }
                }
                setLifecycleCallbacks(lifecycleCallbacks);
                parcel2.writeNoException();
                break;
            case 9:
                float aspectRatio = getAspectRatio();
                parcel2.writeNoException();
                parcel2.writeFloat(aspectRatio);
                break;
            case 10:
                boolean customControlsEnabled = isCustomControlsEnabled();
                parcel2.writeNoException();
                ClassLoader classLoader3 = ParcelUtils.classLoader;
                parcel2.writeInt(customControlsEnabled ? 1 : 0);
                break;
            case 11:
                VideoLifecycleCallbacks currentCallbacks = getLifecycleCallbacks();
                parcel2.writeNoException();
                ParcelUtils.writeStrongInterface(parcel2, currentCallbacks);
                break;
            case 12:
                boolean clickToExpandEnabled = isClickToExpandEnabled();
                parcel2.writeNoException();
                ClassLoader classLoader4 = ParcelUtils.classLoader;
                parcel2.writeInt(clickToExpandEnabled ? 1 : 0);
                break;
            case 13:
                stop();
                parcel2.writeNoException();
                break;
            default:
                // Returning false reports the code as unhandled without writing to the reply.
                return false;
        }
        return true;
    }

    public VideoControllerStub() {
        super("com.google.android.gms.ads.internal.client.IVideoController");
    }
}
