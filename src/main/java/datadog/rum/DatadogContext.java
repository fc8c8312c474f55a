/*
 * Immutable wrapper around one nullable DatadogRumContext; equality, hashing and text are all
 * derived from that single field.
 */
package datadog.rum;

import kotlin.jvm.internal.Intrinsics;

public final class DatadogContext {
   public final DatadogRumContext rum;

   public DatadogContext() {
      this.rum = null;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DatadogContext)) {
         return false;
      } else {
         DatadogContext context = (DatadogContext)other;
         // Intrinsics.areEqual is null-safe, so two contexts that both hold a null rum compare
         // equal.
         if (Intrinsics.areEqual(this.rum, context.rum)) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      DatadogRumContext rumContext = this.rum;
      int hash;
      // A null rum hashes to 0, which keeps hashCode consistent with equals treating two null
      // values as equal.
      if (rumContext == null) {
         hash = 0;
      } else {
         hash = rumContext.hashCode();
      }

      return hash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("DatadogContext(rum=");
      builder.append(this.rum);
      builder.append(')');
      return builder.toString();
   }

   public DatadogContext(DatadogRumContext rum) {
      this.rum = rum;
   }
}
