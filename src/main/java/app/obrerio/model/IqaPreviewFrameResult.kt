package app.obrerio.model

import app.facecapture.model.CaptureFrame

/** A preview frame passed on to the preview listeners as it came from the camera. */
class IqaPreviewFrameResult(val frame: CaptureFrame)
