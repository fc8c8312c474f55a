package app.obrerio.controller

import app.obrerio.frame.AnalyzerResult
import app.obrerio.frame.Frame
import ads2.IqaResultEvaluator

internal class ManualFrameIqaLambda(
    private val controller: ObreRioController,
    private val frame: Frame
) {

    /**
     * Manual capture always posts a final frame, whether or not the analyzer result is valid.
     */
    suspend operator fun invoke() {
        when (val result = controller.analyzer.process(frame)) {
            is AnalyzerResult.Valid -> {
                // User actions from the required checks are attached so the receiver can judge the
                // manually captured frame.
                val iqaEvaluation = IqaResultEvaluator(result, controller.requiredIqaChecks).evaluate()
                controller.postFinalFrameResult(controller.processFinalFrame(frame), iqaEvaluation.userActions)
            }
            // Sending an empty result set on invalidation to be forward compatiable
            is AnalyzerResult.Invalid ->
                controller.postFinalFrameResult(controller.processFinalFrame(frame), emptyList())
        }
    }
}
