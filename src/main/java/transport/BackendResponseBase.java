/*
 * Base type for backend responses, with three status kinds and a retry delay. fatalError builds a
 * FATAL_ERROR response with a delay of -1.
 */
package transport;

public abstract class BackendResponseBase {
   public static BackendResponseBase fatalError() {
      return new BackendResponse(BackendResponseBase.Status.FATAL_ERROR, -1L);
   }

   public abstract long getNextRequestWaitMillis();

   public abstract Status getStatus();

   public static enum Status {
      OK,
      TRANSIENT_ERROR,
      FATAL_ERROR;
   }
}
