/*
 * Forwards document-upload screen events to HcTracker. Each override makes exactly one track call
 * with a category, an action and a label, plus a properties map whose single entry tags the event
 * with flow DocumentUpload. The injected tracker is the only field, so there is no shared state
 * and no required call order.
 */
package analytics.upload

import com.welvolin.analytics.core.HcTracker

/**
 * Every method passes its arguments in the same order: category, action, label, properties.
 * Editing a string literal changes the event as it is recorded, so the wording of each event lives
 * only in its own method.
 */
class DocumentUploadTracker constructor(private val tracker: HcTracker) : Analytics {

    override fun trackImageCancelled() {
        tracker.track(
            "User Interaction",
            "Button Clicked",
            "Image Cancelled",
            mapOf("flow" to "DocumentUpload")
        )
    }

    override fun trackAldeNexStarted() {
        tracker.track(
            "User Interaction",
            "Button Clicked",
            "Driving History Started",
            mapOf("flow" to "DocumentUpload")
        )
    }

    /**
     * This is the only event filed under Device Networking with a Request Failed action. The
     * others are all User Interaction events.
     */
    override fun trackAdditionalDocumentationFailed() {
        tracker.track(
            "Device Networking",
            "Request Failed",
            "Additional Documentation",
            mapOf("flow" to "DocumentUpload")
        )
    }

    override fun trackProfileImageStarted() {
        tracker.track(
            "User Interaction",
            "Button Clicked",
            "Profile Image Started",
            mapOf("flow" to "DocumentUpload")
        )
    }

    /**
     * Reports an Image Captured action rather than a button click, under the label Document
     * Upload.
     */
    override fun trackDocumentUploaded() {
        tracker.track(
            "User Interaction", "Image Captured",
            "Document Upload", mapOf("flow" to "DocumentUpload")
        )
    }

    override fun trackAdditionalDocumentationSubmitted() {
        tracker.track(
            "User Interaction",
            "Form Submitted",
            "Additional Documentation",
            mapOf("flow" to "DocumentUpload")
        )
    }

    override fun trackRetakeSelected() {
        tracker.track(
            "User Interaction", "Button Clicked",
            "Retake Selected", mapOf("flow" to "DocumentUpload")
        )
    }

    override fun trackProofOfResidencyStarted() {
        tracker.track(
            "User Interaction", "Button Clicked",
            "Proof of Residency Started", mapOf("flow" to "DocumentUpload")
        )
    }

    /**
     * This is one of three Additional Documentation events, next to the submitted and failed ones.
     * It differs from them only by its Mobile Conversion action.
     */
    override fun trackAdditionalDocumentationConversion() {
        tracker.track(
            "User Interaction", "Mobile Conversion",
            "Additional Documentation", mapOf("flow" to "DocumentUpload")
        )
    }

    override fun trackContinuedToCapture() {
        tracker.track(
            "User Interaction",
            "Button Clicked",
            "Continued to Capture",
            mapOf("flow" to "DocumentUpload")
        )
    }

    override fun trackDriverLicenseSelected() {
        tracker.track(
            "User Interaction", "Button Clicked",
            "Driver License Selected", mapOf("flow" to "DocumentUpload")
        )
    }

    override fun trackUploadCompleted() {
        tracker.track(
            "User Interaction", "Button Clicked",
            "Upload Completed", mapOf("flow" to "DocumentUpload")
        )
    }
}
