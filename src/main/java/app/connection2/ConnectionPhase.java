/*
 * Groups connection states into phases, and each phase holds the states it reports as metrics.
 * Ended passes no states, so its metrics array is empty rather than null.
 */
package app.connection2;

import app.state.MetricStates;

public enum ConnectionPhase implements MetricStates<ConnectionState2> {
   Initializing(new ConnectionState2[]{ConnectionState2.Initiated}),
   Connecting(new ConnectionState2[]{ConnectionState2.ConnectionEstablished, ConnectionState2.SessionInfoReceived}),
   LongPolling(new ConnectionState2[]{ConnectionState2.Ending}),
   Deleting(new ConnectionState2[]{ConnectionState2.Deleted}),
   Ended();

   private final ConnectionState2[] mMetrics;

   private ConnectionPhase(ConnectionState2... metrics) {
      this.mMetrics = metrics;
   }

   @Override
   public ConnectionState2[] getMetrics() {
      return this.mMetrics;
   }
}
