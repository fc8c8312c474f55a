package com.lanlazo.obrerio.workflow.screen

import captureresult.FacialCaptureResult
import viewmodel.FacialCaptureViewModel

/**
 * Accepts the reviewed capture: the workflow activity, observing the review event, returns the
 * capture result and finishes.
 */
class NavigateCompleteWorkflow : (FacialCaptureViewModel) -> Unit {
    override fun invoke(viewModel: FacialCaptureViewModel) {
        viewModel.event.postValue(FacialCaptureViewModel.OneShotEvent(FacialCaptureResult.ACCEPTED))
    }
}
