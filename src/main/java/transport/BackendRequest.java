/*
 * Value object pairing an iterable of events with an extras byte array for one backend send. It
 * compares and hashes the bytes by content, not by array identity. toString prints the bytes
 * through Arrays.toString.
 */
package transport;

import com.google.android.datatransport.runtime.EventInternal;

import java.util.Arrays;

public final class BackendRequest extends BackendRequestBase {
   public final Iterable<EventInternal> events;
   public final byte[] extras;

   public BackendRequest(Iterable<EventInternal> events, byte[] extras) {
      this.events = events;
      this.extras = extras;
   }

   @Override
   public final Iterable<EventInternal> getEvents() {
      return this.events;
   }

   @Override
   public final byte[] getExtras() {
      return this.extras;
   }

   @Override
   public final String toString() {
      return "BackendRequest{events=" + this.events + ", extras=" + Arrays.toString(this.extras) + "}";
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (o instanceof BackendRequestBase) {
         BackendRequestBase that = (BackendRequestBase)o;
         byte[] ownExtras = this.getExtras();
         // Reads the field directly when the other object is the same class, and uses the getter
         // otherwise. Arrays.equals treats two different arrays with equal bytes as equal.
         byte[] otherExtras = that instanceof BackendRequest ? ((BackendRequest)that).extras : that.getExtras();
         return this.events.equals(that.getEvents()) && Arrays.equals(ownExtras, otherExtras);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Mixes the events hash and the content hash of extras with the multiplier 1000003, so
      // requests that are equal under equals hash the same.
      int h = 1;
      h *= 1000003;
      h ^= this.events.hashCode();
      h *= 1000003;
      h ^= Arrays.hashCode(this.extras);
      return h;
   }
}
