package com.lanlazo.obrerio.workflow.screen

import app.obrerio.logging.ObreRioLogger
import captureresult.FacialCaptureResult
import viewmodel.FacialCaptureViewModel

/**
 * Retakes the capture: the workflow activity, observing the review event, starts a new capture
 * screen; the retake is logged in the session (FRE).
 */
class RestartWorkflowEvent : (FacialCaptureViewModel) -> Unit {
    override fun invoke(viewModel: FacialCaptureViewModel) {
        viewModel.event.postValue(FacialCaptureViewModel.OneShotEvent(FacialCaptureResult.RETAKE))
        ObreRioLogger.getInstance().logEvent("FRE")
    }
}
