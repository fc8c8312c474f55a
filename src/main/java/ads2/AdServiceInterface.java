/*
 * Remote service contract with two request/response calls, for signals and for query results, and
 * one request with no reply; each call may throw RemoteException.
 */
package ads2;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdServiceInterface extends IInterface {
    SignalsResponse fetchSignals(SignalsRequest request) throws RemoteException;

    QueryResponse queryResult(QueryRequest request) throws RemoteException;

    void sendRequest(ServiceRequest request) throws RemoteException;
}
