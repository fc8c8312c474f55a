/*
 * Builds the enrollment flow from the config: a video step for mode 2 and an audio step for mode
 * 1. It also loads a main model and, only with mode 1, an audio model. Unlike the base fragment,
 * it finishes only on Completed or Aborted results.
 */
package com.veldenia.smma.fragment;

import android.content.Context;

import camera.CameraView;

import com.veldenia.smma.MultiEnroller;
import com.veldenia.vvutils.R;

import config.EnrollerConfig;

import app.enrollment.BaseFlow;
import app.enrollment.EnrollmentFlow;
import app.enrollment.FlowResult;

import java.util.ArrayList;

import media.MediaSources;

import model.RecognizerModel;

import processing.FrameProcessor;

import step.AudioStep;
import step.Step;
import step.VideoStep;

public class EnrollFragment extends RecognizerFragment<MultiEnroller, EnrollerConfig> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_enroll;
    }

    @Override
    public final boolean shouldFinish(FlowResult result) {
        // Any other result, such as Error, NoEnrollments or Perms, keeps the fragment open and
        // shows the retry dialog.
        return (result == FlowResult.Completed || result == FlowResult.Aborted);
    }

    @Override
    public BaseFlow createSession(EnrollerConfig config) {
        CameraView cameraView = this.cameraView;
        ArrayList<Step> steps = new ArrayList<>();
        if (config.hasMode(2)) {
            Context context = cameraView.getContext();
            steps.add(new VideoStep(context, cameraView, config.getRecognizer(), new FrameProcessor()));
        }
        if (config.hasMode(1)) {
            steps.add(new AudioStep());
        }
        // Without mode 1 the flow receives a null audio model.
        RecognizerModel audioModel = config.hasMode(1) ? config.loadModel(config.audioModelPath) : null;
        return new EnrollmentFlow(MediaSources.create(cameraView), config, steps,
                config.loadModel(config.modelPath),
                audioModel,
                config.getRecognizer(), config.getSettings());
    }


    @Override
    public final void onPause() {
        // The base onPause cancels any showing error dialog and aborts the running session.
        super.onPause();
    }

}
