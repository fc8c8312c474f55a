/*
 * Shows one photo of a pager at full scale with zoom. onCreate reads three arguments: the image
 * address, the page index and a URL prefix. Once the view exists, Glide loads the full-scale
 * address built from them into the image view, showing a placeholder until it arrives. When the
 * pager reports a page other than this one, the zoom is reset.
 */
package com.welvolin.booking_flow.images_slider.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.explore.nav.PageListener
import com.bumptech.glide.Glide
import com.welvolin.utils.android.ImagePreset
import com.welvolin.utils.android.ImageUrlKt
import com.lanletor.hyrecarandroid.R
import kotlinx.android.synthetic.main.fragment_image_zoom.*

class ImageZoomFragment() : Fragment(), PageListener {
    private var imageUrl: String = ""
    private var position = 0
    private var urlPrefix: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing string keys fall back to an empty address or prefix, and a missing index gives
        // 0. Without any arguments, the defaults declared above stay in place.
        arguments?.let {
            imageUrl = it.getString("URL_IMAGE") ?: ""
            position = it.getInt("POSITION_IMAGE")
            urlPrefix = it.getString("URL_PREFIX") ?: ""
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Glide
            .with(view.image)
            .load(ImageUrlKt.imageUrl(imageUrl, ImagePreset.FULLSCALE, urlPrefix))
            .placeholder(R.drawable.bg_car_photo)
            .centerCrop()
            .into(view.image)

    }

    // Compares the page against this fragment's own index, so leaving this photo sets its scale
    // back to 1 and returning finds it unzoomed. image is null when no view exists, and then
    // nothing happens.
    override fun onPageChanged(page: Int) {
        if (page != position) {
            image?.setScale(1f)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_image_zoom, container, false)
    }
}
