// Stand-in piece of the selfie recogniser SDK (not served; part P2), written for this project: see the class comment.
package dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.enrollment.FlowResult;

import com.veldenia.vvutils.R;

import config.RecognizerConfig;

/**
 * Stand-in piece of the selfie recogniser SDK (not served): the error dialog a recogniser screen
 * shows when its flow ends without finishing the screen: the message says what the result was.
 */
public class ErrorDialogBuilder extends AlertDialog.Builder {
    public final RecognizerConfig config;
    public final FlowResult result;

    public ErrorDialogBuilder(Activity activity, RecognizerConfig config, FlowResult result) {
        super(activity, R.style.VVDialogStyle);
        this.config = config;
        this.result = result;
        setTitle(R.string.bad_error_title);
        setMessage(messageOf(result));
    }

    public static int messageOf(FlowResult result) {
        switch (result) {
            case NoEnrollments:
                return R.string.recognizer_no_enrollments;
            case TimedOut:
            case SilenceTimedOut:
                return R.string.recognizer_timed_out;
            case Perms:
                return R.string.recognizer_perms;
            case MediaUnavailable:
                return R.string.recognizer_media_unavailable;
            case DiskSpace:
                return R.string.recognizer_disk_space;
            case ChallengeFail:
                return R.string.recognizer_challenge_fail;
            default:
                return R.string.recognizer_error;
        }
    }
}
