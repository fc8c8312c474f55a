/*
 * Abstracts creation of the social sign-in authorization Uri for a SocialType.
 */
package app.support3;

import android.net.Uri;

public interface SocialAuthUrlSource {
    Uri buildAuthUri(SocialType socialType);
}
