// Stand-in piece of the selfie recogniser SDK (not served; part P2), written for this project: see the class comment.
package config;

import android.os.Parcel;
import android.os.Parcelable;

import bolts.Task;

import com.veldenia.smma.MultiRecognizer;

import java.util.concurrent.Executor;

import model.RecognizerModel;

/**
 * Stand-in piece of the selfie recogniser SDK (not served): the settings a recogniser screen
 * (com.veldenia.smma.fragment) gets in its arguments under {@link #EXTRA_CONFIG}: the modes
 * (bit 1 voice, bit 2 face), the action its result is broadcast under, the model and enrollment
 * paths and the user.
 */
public abstract class RecognizerConfig<T extends MultiRecognizer> implements recognizer.RecognizerConfig<T>, Parcelable {
    public static final String EXTRA_CONFIG = "com.veldenia.smma.config";

    public int modes;
    public String action;
    public String modelPath;
    public String enrollmentPath;
    public String user;

    public RecognizerConfig(int modes, String action, String modelPath, String enrollmentPath, String user) {
        this.modes = modes;
        this.action = action;
        this.modelPath = modelPath;
        this.enrollmentPath = enrollmentPath;
        this.user = user;
    }

    public RecognizerConfig(Parcel in) {
        this(in.readInt(), in.readString(), in.readString(), in.readString(), in.readString());
    }

    @Override
    public final boolean hasMode(int mode) {
        return (modes & mode) != 0;
    }

    @Override
    public final String getEnrollmentPath() {
        return enrollmentPath;
    }

    /** The recogniser model at path (null when no path is given). */
    public final RecognizerModel loadModel(String path) {
        return path == null ? null : new RecognizerModel(path);
    }

    /** The executor the recogniser's steps and callbacks run on: the main thread. */
    public final Executor getRecognizer() {
        return Task.UI_THREAD_EXECUTOR;
    }

    /** The executor for the recogniser's background work. */
    public final Executor getSettings() {
        return Task.BACKGROUND_EXECUTOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(modes);
        dest.writeString(action);
        dest.writeString(modelPath);
        dest.writeString(enrollmentPath);
        dest.writeString(user);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{modes=" + modes + ", action=" + action + ", user=" + user + "}";
    }
}
