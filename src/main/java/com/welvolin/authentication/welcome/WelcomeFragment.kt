/*
 * Welcome screen that plays a bundled video behind a white overlay whose top edge is curved with a
 * radius of a third of the screen width. onCreateView builds that shape. onResume loads the raw
 * video, starts playback and hides the action bar, which onStop shows again. onStart builds the
 * view model once from the host's AuthComponentHolder, binds it, hides the shared image button and
 * calls registerMapTemplate on every start.
 */
package com.welvolin.authentication.welcome

import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.lanletor.hyrecarandroid.R
import app.signup.ui.VideoIntroBindingBase
import app.toolbar.views.ImageButtonHolder
import app.auth.di3.AuthComponentHolder
import app.auth.di3.AuthInjector as WelcomeComponent
import app.auth.di3.AuthViewModel
import app.auth.di3.SplashVideoPreparer
import util.registerMapTemplate
import widget.CornerRadius
import androidx.core.content.ContextCompat
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * A simple [Fragment] subclass.
 *
 */
class WelcomeFragment : Fragment() {

    companion object {
    }

    private lateinit var binding: VideoIntroBindingBase
    private var component: WelcomeComponent? = null
    private lateinit var viewModel: AuthViewModel
    private lateinit var actionButtonProvider: ImageButtonHolder

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_welcome, container, false)

        // Starts zeroed: with no activity attached, the metrics stay zero, so the width and the
        // curve radius become 0.
        val displayMetrics = DisplayMetrics()

        // set background curve on video frame
        activity?.let { it.windowManager.defaultDisplay.getMetrics(displayMetrics) }

        val width = displayMetrics.widthPixels

        val shapeAppearanceBuilder = ShapeAppearanceModel.builder()
        // A third of the width: a 1080-pixel-wide display gives a radius of 360f.
        shapeAppearanceBuilder.setTopEdge(CornerRadius(
            radius = width.toFloat() / 3
        ))
        val shapeAppearanceModel = shapeAppearanceBuilder.build()

        // Without a context, the overlay keeps its layout background.
        context?.let {

            val drawable = MaterialShapeDrawable(shapeAppearanceModel)

            binding.curvedOverlay.background = drawable.apply {
                setTint(
                    ContextCompat.getColor(
                        it, android.R.color.white
                    )
                )
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // A new hidden controller is made on every resume, so playback shows no visible controls.
        val mediaController = MediaController(context)
        mediaController.visibility = View.GONE

        // prepare media callbacks with controller
        (binding.commercialVideo).apply {
            setMediaController(mediaController)
            // The URI is built from the app package and the raw resource id of the video.
            setVideoURI(Uri.parse("android.resource://com.lanletor.hyrecarandroid/" + R.raw.welvolin_commercial))
            setOnPreparedListener(SplashVideoPreparer.INSTANCE)
        }

        (binding.commercialVideo).start()

        (activity as? AppCompatActivity)?.let { activity ->
            activity.supportActionBar?.let {
                it.hide()
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Like the other fragments, a null component marks the first start. Later starts reuse the
        // view model and button holder.
        if (component == null) {
            // Throws ClassCastException if the host activity does not implement
            // AuthComponentHolder.
            val parent = activity as AuthComponentHolder

            parent.getComponent().let { dependencies ->

                component = WelcomeComponent(dependencies)
                viewModel = component!!.viewModelProvider.get()
                dependencies.getResources()
                actionButtonProvider = dependencies.sessionStore()
            }
        }

        binding.setViewModel(viewModel)
        // Runs on every start, so the shared button stays hidden whenever this screen is shown.
        actionButtonProvider.imageButton.visibility = View.GONE

        registerMapTemplate()

    }

    override fun onStop() {
        super.onStop()

        (activity as? AppCompatActivity)?.let { activity ->
            activity.supportActionBar?.let {
                it.show()
            }
        }
    }
}
