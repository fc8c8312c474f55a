package ads2;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.HandlerThread;

import com.google.android.gms.common.ConnectionResult;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Requests signals from the Gass service on a dedicated handler thread and hands the
 * response over through a blocking queue.
 */
public final class GassDgClient implements client.BaseClient.ConnectionCallbacks, client.BaseClient.ConnectionFailedListener {
    /**
     * The payload is wrapped together with packageName and clientKey into a SignalsRequest when
     * the service connects.
     */
    public final CpuArchitecture requestData;
    public final String packageName;
    public final String clientKey;
    public final long startTime;                // time this transaction began
    public final HandlerThread workerThread;
    public final ResultCallback callback;
    public GassConnectionClient serviceClient;
    public final LinkedBlockingQueue<SignalsResponse> responseQueue;

    /**
     * Starts the worker thread and begins connecting to the service.
     * @param context used to create the service client.
     * @param requestData the data sent with the request.
     * @param packageName the requesting package.
     * @param clientKey the client key sent with the request.
     * @param callback notified with result codes and elapsed time, may be null.
     */
    public GassDgClient(final Context context, final CpuArchitecture requestData, final String packageName,
                        final String clientKey, final ResultCallback callback) {
        this.packageName = packageName;
        this.requestData = requestData;
        this.clientKey = clientKey;
        this.callback = callback;
        this.workerThread = new HandlerThread("GassDGClient");
        this.workerThread.start();
        // Taken after the worker thread starts, so every reported elapsed time includes connection
        // setup.
        this.startTime = System.currentTimeMillis();
        this.serviceClient = new GassConnectionClient(context,
                this.workerThread.getLooper(), this, this, 19621000);
        // Created before connect() so callbacks arriving on the worker thread always find the
        // queue.
        this.responseQueue = new LinkedBlockingQueue<>();
        this.serviceClient.connect();
    }

    /**
     * Called once the service is connected: fetches the signals, queues the response
     * and then shuts the connection and the worker thread down.
     */
    @Override
    public final void onConnected() {
        AdServiceInterface serviceInterface = null;
        try {
            serviceInterface = serviceClient.getService();
        } catch (final IllegalStateException | DeadObjectException ignored) { }
        // No service means an empty response is queued and the connection and worker thread are
        // released.
        if (serviceInterface == null) {
            this.responseQueue.offer(new SignalsResponse());
            disconnect();
            this.workerThread.quit();
            return;
        }
        try {
            final SignalsRequest requestData = new SignalsRequest(
                    this.requestData, this.packageName, this.clientKey);
            SignalsResponse response = serviceInterface.fetchSignals(requestData);
            // Success is reported before the response is queued, so the callback never fires after
            // a consumer has already taken it.
            notifyCallback(5011, this.startTime, null);
            this.responseQueue.put(response);
        }
        catch (final Throwable failure) {
            // Any failure, including an interrupted put, is reported as 2010 and the connection
            // and thread are still released.
            try {
                notifyCallback(2010, this.startTime, new Exception(failure));
            }
            finally {
                disconnect();
                this.workerThread.quit();
            }
            return;
        }
        disconnect();
        this.workerThread.quit();
    }

    /**
     * Closes the service connection if it is connected or still connecting.
     */
    public final void disconnect(){
        // Disconnecting is skipped once the client is neither connected nor connecting, so repeat
        // calls do nothing.
        if (this.serviceClient != null && (this.serviceClient.isConnected() || this.serviceClient.isConnecting())) {
            this.serviceClient.disconnect();
        }
    }

    /**
     * Reports a result code to the callback, if any.
     * @param responseInfo the result code.
     * @param delta the start time the elapsed time is measured from.
     * @param exception the failure, or null.
     */
    public final void notifyCallback(final int responseInfo, final long delta,
                                     final Exception exception) {
        if (this.callback != null) {
            // delta is a start timestamp, not a duration; the value passed on is the milliseconds
            // since it.
            this.callback.onResult(responseInfo, System.currentTimeMillis() - delta, exception);
        }
    }

    @Override
    public final void onConnectionFailed(final ConnectionResult connectionResult) {
        try {
            // An empty SignalsResponse is queued so a consumer waiting on the queue is released.
            notifyCallback(4012, this.startTime, null);
            this.responseQueue.put(new SignalsResponse());
            return;
        } catch(final InterruptedException ignored){}
    }

    @Override
    public final void onConnectionSuspended(final int i) {
        try {
            // Suspension is handled like failure: report 4011 and release waiters with an empty
            // response.
            notifyCallback(4011, this.startTime, null);
            this.responseQueue.put(new SignalsResponse());
            return;
        } catch(final InterruptedException unimportant){}
    }
}
