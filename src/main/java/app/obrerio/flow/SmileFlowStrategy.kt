package app.obrerio.flow

import app.facecapture.model.CaptureFrame
import app.facecapture.model.FaceCheck
import app.facecapture2.IqaResult
import app.facecapture2.UserAction

/** The smile flow: the user is asked to smile, and the first good frame with a smile is the result. */
class SmileFlowStrategy : FlowStrategy {
    private var resultData: CaptureFrame? = null

    override fun process(frame: CaptureFrame, evaluation: IqaResult): UserAction {
        if (evaluation.faceChecks.contains(FaceCheck.IS_SMILING)) {
            resultData = frame
            return UserAction.NONE
        }
        return UserAction.SMILE
    }

    override fun reset() {
        resultData = null
    }

    override fun getResultData(): CaptureFrame? = resultData
}
