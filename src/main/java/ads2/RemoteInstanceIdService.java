/*
 * Binder interface to a remote service that reports app instance and GMP app ids, generates event
 * ids and logs named events with Bundle parameters. It also reads and sets the current screen and
 * begins and ends exposure per ad unit id. Every call can throw RemoteException.
 */
package ads2;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import dynamic.ObjectWrapper;

public interface RemoteInstanceIdService extends IInterface {

	String getAppInstanceId() throws RemoteException;

	String getGmpAppId() throws RemoteException;

	void beginAdUnitExposure(String adUnitId) throws RemoteException;

	long generateEventId() throws RemoteException;

	void logEvent(String name, Bundle params) throws RemoteException;

	String getCurrentScreenClass() throws RemoteException;

	String getCurrentScreenName() throws RemoteException;

	void setCurrentScreen(ObjectWrapper wrapper, String screenName, String screenClass) throws RemoteException;

	void endAdUnitExposure(String adUnitId) throws RemoteException;

	String getAppIdOrigin() throws RemoteException;
}
