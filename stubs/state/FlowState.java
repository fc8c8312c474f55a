// Stand-in piece of the selfie recogniser SDK (not served; part P2), written for this project: see the class comment.
package state;

import android.os.Parcel;
import android.os.Parcelable;

import app.enrollment.FlowResult;

import com.veldenia.smma.MultiRecognizer;
import com.veldenia.smma.smmaJNI;

/**
 * Stand-in piece of the selfie recogniser SDK (not served): a recogniser flow's state: its
 * settings, the native recogniser it runs, the result it ended with and the one an abort asked
 * for. The recogniser screens put it in their result under {@link #EXTRA_STATE}.
 */
public class FlowState<T extends MultiRecognizer, P extends recognizer.RecognizerConfig<T>> implements Parcelable {
    public static final String EXTRA_STATE = "com.veldenia.smma.state";

    public P config;
    public T recognizer;
    public FlowResult abortResult;
    public FlowResult result = FlowResult.None;
    public String user;

    public FlowState(P config, T recognizer) {
        this.config = config;
        this.recognizer = recognizer;
        if (recognizer != null && config != null && config.getEnrollmentPath() != null) {
            smmaJNI.MultiRecognizer_setAuthStatePath(recognizer.multiPtr, recognizer, config.getEnrollmentPath());
        }
    }

    public FlowState(Parcel in) {
        result = FlowResult.valueOf(in.readString());
        String abort = in.readString();
        abortResult = abort == null ? null : FlowResult.valueOf(abort);
        user = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(result.name());
        dest.writeString(abortResult == null ? null : abortResult.name());
        dest.writeString(user);
    }

    public static final Parcelable.Creator<FlowState> CREATOR = new Parcelable.Creator<FlowState>() {
        @Override
        public FlowState createFromParcel(Parcel in) {
            return new FlowState(in);
        }

        @Override
        public FlowState[] newArray(int size) {
            return new FlowState[size];
        }
    };

    @Override
    public String toString() {
        return "FlowState{result=" + result + ", abort=" + abortResult + ", user=" + user + "}";
    }
}
