/*
 * Analyzes one manually captured frame and posts it as the final result, scaled and rotated, with
 * the user actions from the required checks, or with none when analysis fails.
 */
package app.obrerio.controller

import app.facecapture.model.AnalysisResult
import app.facecapture.model.CaptureFrame
import ads2.IqaResultEvaluator

internal class ManualFrameIqaLambda(
    private val controller: ObreRioController,
    private val frame: CaptureFrame
) {

    suspend operator fun invoke() {
        when (val result = controller.analyzer.analyze(frame)) {
            is AnalysisResult.Evaluation -> {
                val iqaEvaluation = IqaResultEvaluator(result, controller.requiredIqaChecks).evaluate()
                // The frame is posted whether or not its checks pass; failed checks only show up
                // as actions alongside it.
                controller.postFinalFrameResult(controller.processFinalFrame(frame), iqaEvaluation.userActions)
            }
            // Sending an empty result set on invalidation to be forward compatiable
            is AnalysisResult.Failure ->
                controller.postFinalFrameResult(controller.processFinalFrame(frame), emptyList())
        }
    }
}
