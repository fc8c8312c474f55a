/*
 * Bottom sheet that offers a camera or a gallery choice. The caller sets onCameraClick and
 * onGalleryClick before showing it. A tap on either row dismisses the sheet and then runs the
 * matching callback, and does nothing more if that callback is null.
 */
package com.welvolin.cynodor.uploadimages.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lanletor.hyrecarandroid.R

class PhotoPickerBottomSheet : BottomSheetDialogFragment() {

    var onCameraClick: (() -> Unit)? = null
    var onGalleryClick: (() -> Unit)? = null

    var cameraLayout: View? = null
    var galleryLayout: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = inflater.inflate(R.layout.bottomsheet_photo_picker, container, false)
        with(layout) {
            // findViewById returns null if the layout lacks the id, and the ?. calls below then
            // leave that row without a listener.
            cameraLayout = findViewById(R.id.cameraLayout)
            galleryLayout = findViewById(R.id.galleryLayout)
        }
        cameraLayout?.setOnClickListener {
            // dismiss runs first, so the callback starts while the sheet is already closing.
            dismiss()
            onCameraClick?.invoke()
        }
        galleryLayout?.setOnClickListener {
            dismiss()
            onGalleryClick?.invoke()
        }
        return layout
    }

    companion object
}
