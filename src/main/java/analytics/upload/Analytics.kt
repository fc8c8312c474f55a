/*
 * Each method stands for one event, takes no arguments and returns nothing, so an implementation
 * supplies any event details itself and callers get no result back.
 */
package analytics.upload

/** The document-upload events the missing-documents screens report (DocumentUploadTracker sends them). */
interface Analytics {
    fun trackImageCancelled()

    fun trackAldeNexStarted()

    fun trackAdditionalDocumentationFailed()

    fun trackProfileImageStarted()

    fun trackDocumentUploaded()

    fun trackAdditionalDocumentationSubmitted()

    fun trackRetakeSelected()

    fun trackProofOfResidencyStarted()

    fun trackAdditionalDocumentationConversion()

    fun trackContinuedToCapture()

    fun trackDriverLicenseSelected()

    fun trackUploadCompleted()
}
