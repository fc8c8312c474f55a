package analytics

import app.analytics5.Analytics

/** Events of the car photo slide show (the booking flow's zoomable photo pages). */
class SlideShowAnalytics(private val analytics: Analytics) {

    /** The driver closed the zoomed photo screen. */
    fun clickDismissedZoomImageScreen() {
        Analytics.logEvent("slide_show_zoom_image_dismissed")
    }
}
