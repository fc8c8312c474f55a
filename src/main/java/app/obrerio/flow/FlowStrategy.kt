package app.obrerio.flow

import app.facecapture.model.CaptureFrame
import app.facecapture2.IqaResult
import app.facecapture2.UserAction

/**
 * What a capture flow makes of each good frame: the action the user is to take next, or NONE once
 * the flow has its result frame (getResultData).
 */
interface FlowStrategy {
    fun process(frame: CaptureFrame, evaluation: IqaResult): UserAction

    /** Forgets the progress made, after a bad frame. */
    fun reset()

    fun getResultData(): CaptureFrame?
}
