/*
 * Single-method contract for getting a VideoController; the call may throw zzdnr.
 */
package ads2;

import com.google.android.gms.internal.ads.zzdnr;

public interface VideoControllerGetter {
  VideoController getVideoController() throws zzdnr;
}
