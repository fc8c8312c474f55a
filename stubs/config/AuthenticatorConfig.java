// Stand-in piece of the selfie recogniser SDK (not served; part P2), written for this project: see the class comment.
package config;

import android.os.Parcel;
import android.os.Parcelable;

import com.veldenia.smma.MultiAuthenticator;

/**
 * Stand-in piece of the selfie recogniser SDK (not served): an authentication screen's settings;
 * externalAuthIcon (a drawable id, a package name, or anything else for the host's icon) shows the
 * button that hands off to an outside authenticator.
 */
public class AuthenticatorConfig extends RecognizerConfig<MultiAuthenticator> implements recognizer.AuthenticatorConfig {
    public Object externalAuthIcon;

    public AuthenticatorConfig(int modes, String action, String modelPath, String enrollmentPath) {
        super(modes, action, modelPath, enrollmentPath, null);
    }

    public AuthenticatorConfig(Parcel in) {
        super(in);
        externalAuthIcon = in.readValue(AuthenticatorConfig.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(externalAuthIcon);
    }

    public static final Parcelable.Creator<AuthenticatorConfig> CREATOR = new Parcelable.Creator<AuthenticatorConfig>() {
        @Override
        public AuthenticatorConfig createFromParcel(Parcel in) {
            return new AuthenticatorConfig(in);
        }

        @Override
        public AuthenticatorConfig[] newArray(int size) {
            return new AuthenticatorConfig[size];
        }
    };
}
