/*
 * Exposes the VideoController of whatever object implements this interface.
 */
package ads.mediation;

import ads2.VideoController;

public interface VideoControllerProvider {
   VideoController getVideoController();
}
