/*
 * Remote interface describing an image through a wrapped handle, URI, width, height and aspect
 * ratio; every call may throw RemoteException.
 */
package ads2;

import android.net.Uri;
import android.os.IInterface;
import android.os.RemoteException;

import app.dynamic.WrapperHandle;

public interface ImageInfoInterface extends IInterface {
	double getAspectRatio() throws RemoteException;

	WrapperHandle getImage() throws RemoteException;

	int getHeight() throws RemoteException;

	int getWidth() throws RemoteException;

	Uri getImageUri() throws RemoteException;
}
