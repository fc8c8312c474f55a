/*
 * Lists connection states that can carry a timeout, and only ConnectionEstablished sets one, 30000
 * ms.
 */
package app.connection2;

import app.state.TimeoutMetric;

public enum ConnectionState2 implements TimeoutMetric {
   Initiated,
   SessionInfoReceived,
   ConnectionEstablished(30000),
   Ending,
   Deleted;

   private int mTimeoutMs;

   private ConnectionState2() {
   }

   private ConnectionState2(int timeoutMs) {
      this.mTimeoutMs = timeoutMs;
   }

   @Override
   public Integer getTimeoutMs() {
      return this.mTimeoutMs;
   }
}
