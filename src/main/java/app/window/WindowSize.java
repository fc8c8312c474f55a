/*
 * Three window lengths in milliseconds, 5, 15 and 60 seconds, read through the getter.
 */
package app.window;

public enum WindowSize {
   SMALL(5000L),
   MEDIUM(15000L),
   LARGE(60000L);

   private final long windowDurationMs;

   private WindowSize(long windowDurationMs) {
      this.windowDurationMs = windowDurationMs;
   }

   public final long getWindowDurationMs$dd_sdk_android_release() {
      return this.windowDurationMs;
   }
}
