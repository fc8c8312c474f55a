/*
 * Builds the authentication flow for this screen and wires an optional external-authentication
 * button. The flow gets a video step when mode 2 is set and an audio step when mode 1 is set, plus
 * the model loaded from the config's modelPath. If the layout has the button and the config
 * supplies an icon, the icon is resolved in one of three ways: an Integer resource id, a String
 * package name, or the hosting activity's own icon. The button is then shown, and a click aborts
 * the running session with ExternalAuth.
 */
package com.veldenia.smma.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;

import camera.CameraView;

import com.heapanalytics.android.internal.HeapInternal;
import com.veldenia.smma.MultiAuthenticator;
import com.veldenia.vvutils.R;

import compat.ResourceLoader;

import config.AuthenticatorConfig;

import app.enrollment.AuthenticationFlow;
import app.enrollment.BaseFlow;
import app.enrollment.FlowResult;

import java.util.ArrayList;

import media.MediaSources;

import processing.FrameProcessor;

import step.AudioStep;
import step.Step;
import step.VideoStep;

public class AuthFragment extends RecognizerFragment<MultiAuthenticator, AuthenticatorConfig> {
    public ImageButton externalAuthButton;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_auth;
    }

    @Override
    public final BaseFlow createSession(AuthenticatorConfig config) {
        // startSession assigns cameraView just before it calls createSession, so the field is set
        // here.
        CameraView cameraView = this.cameraView;
        ArrayList<Step> steps = new ArrayList<>();
        // The video step is added before the audio step, so with both modes the list is
        // [VideoStep, AudioStep]; with neither mode it stays empty.
        if (config.hasMode(2)) {
            Context context = cameraView.getContext();
            steps.add(new VideoStep(context, cameraView, config.getRecognizer(), new FrameProcessor()));
        }
        if (config.hasMode(1)) {
            steps.add(new AudioStep());
        }
        AuthenticationFlow authenticationFlow = new AuthenticationFlow(MediaSources.create(cameraView), config, steps,
                config.loadModel(config.modelPath), config.getRecognizer(), config.getSettings());

        // startSession has already read getView() for the camera view, so the view exists here;
        // the button itself may be absent from the layout, hence the null check below.
        ImageButton button = (ImageButton) getView().findViewById(R.id.external_authenticator_btn);
        externalAuthButton = button;
        // With no configured icon, the button is left exactly as the layout defines it, including
        // its visibility.
        if (button != null && config.externalAuthIcon != null) {
            Context context = getContext();
            Object icon = config.externalAuthIcon;
            Drawable drawable = null;
            // An Integer is taken as a drawable resource id.
            if (icon instanceof Integer) {
                drawable = ResourceLoader.getDrawable(context, (Integer) icon);
            } else if (icon instanceof String) {
                // the icon is given as the package name of an installed application
                try {
                    drawable = context.getPackageManager().getApplicationIcon((String) icon);
                } catch (PackageManager.NameNotFoundException e) {
                    // An unknown package leaves the drawable null, so the button is shown without
                    // an image.
                    drawable = null;
                }
            } else {
                // fall back to the icon of the hosting activity
                Context base = context;
                // The chain of ContextWrapper base contexts is unwrapped until an Activity is
                // found; a non-wrapper context ends the search with no activity.
                while (base instanceof ContextWrapper && !(base instanceof Activity)) {
                    base = ((ContextWrapper) base).getBaseContext();
                }
                if (base instanceof Activity) {
                    Activity activity = (Activity) base;
                    PackageManager packageManager = activity.getPackageManager();
                    // The activity's launching intent is resolved to find its icon; a null result
                    // leaves the drawable null.
                    ResolveInfo info = packageManager.resolveActivity(activity.getIntent(), 0);
                    if (info != null) {
                        drawable = info.loadIcon(packageManager);
                    }
                }
            }
            button.setImageDrawable(drawable);
            externalAuthButton.setVisibility(View.VISIBLE);
            externalAuthButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    // The session is read at click time, because startSession assigns the field
                    // only after createSession returns.
                    BaseFlow session = AuthFragment.this.session;
                    if (session != null) {
                        session.abort(FlowResult.ExternalAuth);
                    }
                }
            });
        }
        return authenticationFlow;
    }

    @Override
    public final void onRecognitionSessionFinished(FlowResult result) {
        // The base handling finishes for every result except Perms, so an ExternalAuth result
        // broadcasts and finishes.
        super.onRecognitionSessionFinished(result);
    }

}
