/*
 * Schedules later upload attempts for a transport context; RetryTask uses scheduleAttempt with the
 * next attempt number.
 */
package uploader;

import com.google.android.datatransport.runtime.TransportContext;

public interface Scheduler {

  void scheduleAttempt(TransportContext context, int attempt);

  void scheduleWithFlag(
          TransportContext transportContext, int attempt, boolean useFlag);
}
