/*
 * Value object holding a send outcome status and the delay in milliseconds before the next
 * request. Equality and hashing cover both fields.
 */
package transport;

import java.util.Objects;

public final class BackendResponse extends BackendResponseBase {
   public final Status status;
   public final long nextRequestWaitMillis;

   public BackendResponse(Status status, long nextRequestWaitMillis) {
      // A null status is rejected at construction, so equals and hashCode can call methods on it
      // without checks.
      this.status = Objects.requireNonNull(status, "Null status");
      this.nextRequestWaitMillis = nextRequestWaitMillis;
   }

   @Override
   public final Status getStatus() {
      return this.status;
   }

   @Override
   public final long getNextRequestWaitMillis() {
      return this.nextRequestWaitMillis;
   }

   @Override
   public final String toString() {
      return "BackendResponse{status=" + this.status + ", nextRequestWaitMillis=" + this.nextRequestWaitMillis + "}";
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (o instanceof BackendResponseBase) {
         BackendResponseBase that = (BackendResponseBase)o;
         return this.status.equals(that.getStatus()) && this.nextRequestWaitMillis == that.getNextRequestWaitMillis();
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      int h = 1;
      h *= 1000003;
      h ^= this.status.hashCode();
      h *= 1000003;
      // Folds the 64-bit delay into 32 bits by XOR-ing its high and low halves, as Long.hashCode
      // does; for example, -1 gives 0.
      h ^= (int)(this.nextRequestWaitMillis >>> 32 ^ this.nextRequestWaitMillis);
      return h;
   }
}
