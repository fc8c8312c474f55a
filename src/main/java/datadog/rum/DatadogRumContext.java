/*
 * Immutable value holding the application, session and view identifiers of a RUM context, each
 * possibly null; equals, hashCode and toString all cover the three fields in the same order.
 */
package datadog.rum;

import util.StringBuilderUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DatadogRumContext {
   public final String applicationId;
   public final String sessionId;
   public final String viewId;

   public DatadogRumContext() {
      this.applicationId = null;
      this.sessionId = null;
      this.viewId = null;
   }

   @Override
   public final String toString() {
      String applicationId = this.applicationId;
      String sessionId = this.sessionId;
      String viewId = this.viewId;
      // The view id and the closing parenthesis are handed to StringBuilderUtils.appendAndBuild,
      // whose result is the returned string.
      StringBuilder builder = new StringBuilder("DatadogRumContext(applicationId=");
      builder.append(applicationId);
      builder.append(", sessionId=");
      builder.append(sessionId);
      builder.append(", viewId=");
      return StringBuilderUtils.appendAndBuild(builder, viewId, ")");
   }

   public DatadogRumContext(String applicationId, String sessionId, String viewId) {
      this.applicationId = applicationId;
      this.sessionId = sessionId;
      this.viewId = viewId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DatadogRumContext)) {
         return false;
      } else {
         DatadogRumContext context = (DatadogRumContext)other;
         // Fields are compared in declaration order with the null-safe Intrinsics.areEqual, and
         // the method returns false at the first mismatch.
         if (!Intrinsics.areEqual(this.applicationId, context.applicationId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.sessionId, context.sessionId)) {
            return false;
         } else if (Intrinsics.areEqual(this.viewId, context.viewId)) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      String value = this.applicationId;
      int viewHash = 0;
      int hash;
      if (value == null) {
         hash = 0;
      } else {
         hash = value.hashCode();
      }

      // The result is (app * 31 + session) * 31 + view, where each null field counts as 0 and int
      // overflow simply wraps.
      hash *= 31;
      value = this.sessionId;
      int sessionHash;
      if (value == null) {
         sessionHash = 0;
      } else {
         sessionHash = value.hashCode();
      }

      value = this.viewId;
      if (value != null) {
         viewHash = value.hashCode();
      }

      // For example, applicationId "a" (hash 97) with both other fields null gives (97 * 31 + 0) *
      // 31 + 0 = 93217.
      return (hash + sessionHash) * 31 + viewHash;
   }
}
