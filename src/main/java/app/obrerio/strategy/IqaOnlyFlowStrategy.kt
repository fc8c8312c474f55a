package app.obrerio.strategy

import app.facecapture.model.CaptureFrame
import app.facecapture2.IqaResult
import app.facecapture2.UserAction
import app.obrerio.flow.FlowStrategy

/** The image-checks-only flow: the first good frame past the hold-still buffer is the result. */
class IqaOnlyFlowStrategy : FlowStrategy {
    private var resultData: CaptureFrame? = null

    override fun process(frame: CaptureFrame, evaluation: IqaResult): UserAction {
        resultData = frame
        return UserAction.NONE
    }

    override fun reset() {
        resultData = null
    }

    override fun getResultData(): CaptureFrame? = resultData
}
