/*
 * A VideoView that measures itself by the loaded video's pixel size, read through reflection from
 * the superclass's private media player field.
 */
package com.welvolin.uikit

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.View
import android.widget.VideoView

class FixedSizeVideoView(
    ctx: Context,
    attrs: AttributeSet
) : VideoView(ctx, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measures by the video's own size, read from VideoView's private media player
        try {
            val videoProperties = VideoView::class.java.getDeclaredField("mMediaPlayer")
            videoProperties.isAccessible = true
            // Before a player exists the field is null and this cast throws; the catch then falls
            // back to VideoView's own measuring.
            val videoPropertiesValue = videoProperties.get(this) as MediaPlayer
            // getDefaultSize keeps the video size only for an UNSPECIFIED spec; for AT_MOST or
            // EXACTLY it returns the spec size, so a 640-wide video under an EXACTLY 1080 spec
            // measures 1080.
            setMeasuredDimension(
                View.getDefaultSize(
                    videoPropertiesValue.videoWidth,
                    widthMeasureSpec
                ), View.getDefaultSize(videoPropertiesValue.videoHeight, heightMeasureSpec)
            )
        } catch (e: Exception) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
