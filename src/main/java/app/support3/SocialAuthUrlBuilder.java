/*
 * Builds the authorization request Uri for social sign-in. The chosen SocialType selects a fixed
 * encoded value for the preselectedExternalProvider parameter. That value is appended, with the
 * other fixed query parameters, to the authorize endpoint address passed through
 * ServerSettings.url.
 */
package app.support3;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public final class SocialAuthUrlBuilder implements SocialAuthUrlSource {
    @Override
    public final Uri buildAuthUri(SocialType socialType) {
        Intrinsics.checkNotNullParameter(socialType, "socialType");

        String preselectProvider;
        switch (socialType) {
            case FACEBOOK:
                preselectProvider = "ewogICAicHJvdmlkZXIiIDogImZhY2Vib29rIgp9";
                break;

            case GOOGLE:
                preselectProvider = "ewogICAicHJvdmlkZXIiIDogImdvb2dsZSIKfQ==";
                break;

            default:
                // Reached only if SocialType gains a constant that has no case here.
                throw new NoWhenBranchMatchedException();
        }

        // appendQueryParameter encodes each value, so the spaces in scope are escaped.
        // response_type code asks for an authorization code to be sent back to the app's redirect
        // address.
        return Uri.parse(com.lanletor.coremodule.core.ServerSettings.url("https://idp.example/oxauth/authorize.htm")).buildUpon()
                .appendQueryParameter("scope", "openid profile hc-rules")
                .appendQueryParameter("acr_values", "passport_social")
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("redirect_uri",
                        "rentalapp://rentalapp.example/fbauth")
                .appendQueryParameter("client_id", "YOUR_CLIENT_ID")
                .appendQueryParameter("preselectedExternalProvider",
                        preselectProvider).build();
    }

}
