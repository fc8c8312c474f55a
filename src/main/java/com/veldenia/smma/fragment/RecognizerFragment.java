/*
 * Shared base for recognizer screens: it reads a RecognizerConfig from its arguments, runs a flow
 * built by the subclass, and reports the outcome. onResume calls startSession when no session
 * exists. startSession loads the native library, sets up the camera view, calls createSession, and
 * registers this fragment, the overlay and the activity as listeners before starting the flow. A
 * finished result sets resultCode and resultIntent, then either broadcasts and calls finish(),
 * which clears the session and views, or shows a retry dialog. onPause aborts the session, and
 * resultCode and resultIntent survive through the saved instance state.
 */
package com.veldenia.smma.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import broadcast.BroadcastSender;

import camera.CameraView;

import com.heapanalytics.android.internal.HeapInternal;
import com.veldenia.fragment.FinishableFragment;
import com.veldenia.smma.MultiRecognizer;
import com.veldenia.vvutils.R;

import config.RecognizerConfig;

import dialog.ErrorDialogBuilder;

import app.enrollment.BaseFlow;
import app.enrollment.FlowResult;

import java.io.File;
import java.util.Objects;

import recognizer.dialog.CancelListener;
import recognizer.dialog.NegativeClickListener;
import recognizer.dialog.PositiveClickListener;
import recognizer.dialog.RetryClickListener;

import nativelib.NativeLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import state.FlowState;

public abstract class RecognizerFragment<T extends MultiRecognizer, P extends RecognizerConfig<T>> extends FinishableFragment implements BaseFlow.FlowStep<T, P>, BaseFlow.FlowListener {
    /**
     * The logger is keyed by the runtime class, so subclass names appear in the log.
     */
    public Logger log = LoggerFactory.getLogger(getClass());
    public BaseFlow session;
    public CameraView cameraView;
    public ViewGroup overlay;

    public int cameraVisibility;
    /**
     * The result stays canceled unless a session finishes Completed.
     */
    public int resultCode = Activity.RESULT_CANCELED;
    /**
     * Carries the action, the config and the flow state; it is the payload of broadcastResult.
     */
    public Intent resultIntent = new Intent();
    public AlertDialog errorDialog;

    public RecognizerFragment() {
        super();
        // An empty Bundle is set so getArguments never returns null; callers put the config under
        // EXTRA_CONFIG.
        final Bundle b = new Bundle();
        setArguments(b);
    }

    public final P getRecognizerParams() {
        final Bundle b = getArguments();
        Context ctx = getActivity();
        RecognizerConfig params = (RecognizerConfig) b.getParcelable(RecognizerConfig.EXTRA_CONFIG);
        // Throws when no config was placed in the arguments.
        Objects.requireNonNull(params);
        // The native library is loaded once per process, guarded by NativeLoader.loaded.
        if (!NativeLoader.loaded) {
            try {
                System.loadLibrary("smma");
                NativeLoader.initialize(ctx);
            } catch (UnsatisfiedLinkError e) {
                // fall back to a copy of the library in the app's private "libs" directory
                File file = new File(ctx.getDir("libs", Context.MODE_PRIVATE), "libsmma.so");
                if (!file.exists()) {
                    // If no fallback copy exists, the original link error is rethrown.
                    throw e;
                }
                System.load(file.toString());
                NativeLoader.initialize(ctx);
            }
        }
        return (P) params;
    }

    public abstract int getLayoutId();

    public abstract BaseFlow createSession(P params);

    public void onRecognitionSessionFinished(FlowResult result) {
        log.debug("onRecognitionSessionFinished {} {}", result, null);
        // Completed maps to RESULT_OK; every other result maps to RESULT_CANCELED.
        resultCode = (result == FlowResult.Completed) ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
        if (session != null) {
            // The flow state is copied into the result only when a session exists; a session that
            // failed during startSession may leave this field null.
            resultIntent.putExtra(FlowState.EXTRA_STATE, session.state);
        }

        if (shouldFinish(result)) {
            log.debug("finishable exit reason");
            broadcastResult();
            finish();
        } else {
            log.debug("showing error dialog");
            // The dialog offers retry and cancel, and also reacts to being cancelled;
            // getRecognizerParams re-reads the config from the arguments.
            final ErrorDialogBuilder builder = new ErrorDialogBuilder(
                    getActivity(),
                    getRecognizerParams(),
                    result);
            builder.setPositiveButton(R.string.dialog_retry, new PositiveClickListener(this));
            builder.setNegativeButton(android.R.string.cancel, new NegativeClickListener(this));
            builder.setOnCancelListener(new CancelListener(this));
            // Only a Perms result adds a third button that leads to the app's settings.
            if (result == FlowResult.Perms) {
                int string = R.string.app_settings;
                DialogInterface.OnClickListener listener = new RetryClickListener(this);
                builder.setNeutralButton(string, listener);
            }
            // Kept so onPause can cancel the dialog and showErrorDialog can tell whether a dialog
            // is already up.
            errorDialog = builder.show();
        }
    }

    public final void openAppSettings() {
        Context ctx = getContext();
        try {
            Intent appSettingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The "package:" URI selects this app's details page in the system settings.
            Uri settingsPackage = Uri.parse("package:" + ctx.getPackageName());
            appSettingsIntent.setData(settingsPackage);
            ctx.startActivity(appSettingsIntent);
        } catch (ActivityNotFoundException e) {
            // If no activity handles the settings intent, a plain dialog shows the exception
            // message instead.
            AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
            String badErrMsg = ctx.getString(R.string.bad_error_title);
            builder.setTitle(badErrMsg);
            builder.setMessage(e.getLocalizedMessage());
            builder.setPositiveButton(android.R.string.ok, null);
            builder.show();
        }
    }

    public boolean shouldFinish(FlowResult result) {
        // By default every result finishes except Perms, which needs the settings dialog instead.
        return result != FlowResult.Perms;
    }

    public final void broadcastResult() {
        log.debug("sending broadcast");
        final Context ctx = getContext();
        BroadcastSender sender = BroadcastSender.getInstance(ctx);
        sender.send(resultIntent);
    }

    public final void finish() {
        // The host is notified only when a finish listener was set; clearing session lets the next
        // onResume start a fresh one.
        if (listener != null) listener.onFinish();
        overlay = null;
        cameraView = null;
        session = null;
        resultIntent = new Intent();
    }

    public final void showErrorDialog(int id) {
        // When no dialog is showing, a non-cancelable dialog is built whose OK aborts the session
        // with MediaUnavailable. When one is already showing, only its text changes: for example,
        // onFlowFailed followed by onFlowCompleted ends with the camera_audio_error message.
        if (errorDialog == null || !errorDialog.isShowing()) {
            final Activity activity = getActivity();
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.VVDialogStyle);
            builder.setTitle(R.string.bad_error_title);
            builder.setMessage(id);
            builder.setCancelable(false);
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialog, which);
                    session.abort(FlowResult.MediaUnavailable);
                }
            });
            errorDialog = builder.create();
            errorDialog.show();
        } else {
            // Dialog to update
            String errorMessage = getString(R.string.camera_audio_error);
            errorDialog.setMessage(errorMessage);
        }
    }

    @Override
    public final void onFlowCompleted() {
        showErrorDialog(R.string.audio_record_error);
    }

    @Override
    public final void onFlowFailed() {
        showErrorDialog(R.string.camera_error);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the view to its container.
        final View view = inflater.inflate(getLayoutId(), container, false);
        if (savedInstanceState != null) {
            // Restores the values written in onSaveInstanceState, so a recreated fragment keeps
            // its pending result.
            resultCode = savedInstanceState.getInt("resultCode");
            resultIntent = savedInstanceState.getParcelable("resultIntent");
        }
        return view;
    }

    @Override
    public void onPause() {
        log.debug("onPause");
        super.onPause();
        if (errorDialog != null && errorDialog.isShowing()) {
            log.debug("cancelling error dialog");
            // Cancelling, rather than dismissing, runs the dialog's cancel listener.
            errorDialog.cancel();
        }
        log.debug("_recognitionSession {}", session);

        log.debug("getCurrentState {}", (Object) null);
        if (session != null) {
            log.debug("abortRecognitionSession");
            // The field itself stays set; onResume starts a new session only once it is null.
            if (session != null) session.abort(FlowResult.Aborted);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resuming with a live session keeps it and does not start a new one.
        if (session != null) {
            Objects.requireNonNull(session);
        } else {
            startSession();
        }
    }

    public final void startSession() {
        final P params = getRecognizerParams();
        final View root = getView();
        // the camera view is only shown when mode 2 is enabled
        cameraVisibility = params.hasMode(2) ? View.VISIBLE : View.GONE;
        cameraView = root.findViewById(R.id.camera_view);
        cameraView.setVisibility(cameraVisibility);
        overlay = root.findViewById(R.id.overlay);
        // Each start builds a fresh result intent, with the action taken from the config.
        resultIntent = new Intent();
        resultIntent.setAction(params.action);
        resultIntent.putExtra(RecognizerConfig.EXTRA_CONFIG, params);
        try {
            log.debug("{}: {}", params.getClass().getSimpleName(), params);
            session = createSession(params);
            resultIntent.putExtra(FlowState.EXTRA_STATE, session.state);
            // Listeners are registered in order: this fragment, then the overlay, then the
            // activity, each only if it implements the interface.
            session.addCompletionCallback(this);
            session.addAbortListener(this);
            if (overlay instanceof BaseFlow.FlowStep)
                session.addCompletionCallback((BaseFlow.FlowStep) overlay);
            if (overlay instanceof BaseFlow.FlowListener)
                session.addAbortListener((BaseFlow.FlowListener) overlay);
            if (getActivity() instanceof BaseFlow.FlowStep)
                session.addCompletionCallback((BaseFlow.FlowStep) getActivity());
            if (getActivity() instanceof BaseFlow.FlowListener)
                session.addAbortListener((BaseFlow.FlowListener) getActivity());
            // The flow starts only after all listeners are registered, so none misses an early
            // event.
            session.start();
        } catch (Exception e) {
            log.error("{}", e);
            // Only an exception whose message is exactly "no users enrolled" maps to
            // NoEnrollments; any other exception, including one from createSession, maps to Error.
            if (e.getMessage() != null && e.getMessage().equals("no users enrolled")) {
                onRecognitionSessionFinished(FlowResult.NoEnrollments);
            } else {
                onRecognitionSessionFinished(FlowResult.Error);
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so onCreateView can restore the pending result after recreation.
        outState.putInt("resultCode", resultCode);
        outState.putParcelable("resultIntent", resultIntent);
    }
}
