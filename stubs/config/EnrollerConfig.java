// Stand-in piece of the selfie recogniser SDK (not served; part P2), written for this project: see the class comment.
package config;

import android.os.Parcel;
import android.os.Parcelable;

import com.veldenia.smma.MultiEnroller;

/** Stand-in piece of the selfie recogniser SDK (not served): an enrollment screen's settings. */
public class EnrollerConfig extends RecognizerConfig<MultiEnroller> implements recognizer.EnrollerConfig {
    public String audioModelPath;

    public EnrollerConfig(int modes, String action, String modelPath, String audioModelPath, String enrollmentPath, String user) {
        super(modes, action, modelPath, enrollmentPath, user);
        this.audioModelPath = audioModelPath;
    }

    public EnrollerConfig(Parcel in) {
        super(in);
        audioModelPath = in.readString();
    }

    @Override
    public final String getUser() {
        return user;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(audioModelPath);
    }

    public static final Parcelable.Creator<EnrollerConfig> CREATOR = new Parcelable.Creator<EnrollerConfig>() {
        @Override
        public EnrollerConfig createFromParcel(Parcel in) {
            return new EnrollerConfig(in);
        }

        @Override
        public EnrollerConfig[] newArray(int size) {
            return new EnrollerConfig[size];
        }
    };
}
