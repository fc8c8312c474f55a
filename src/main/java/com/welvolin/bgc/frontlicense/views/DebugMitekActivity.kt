package com.welvolin.bgc.frontlicense.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.concurrent.ConfigReader
import camera.imagesource.CameraPreviewView
import camera.imagesource.ImageCamera
import camera.settings.CameraSettings
import com.welvolin.uikit.mitek.MitekActivity
import com.welvolin.uikit.mitek.MitekHelpFragment
import com.lanletor.hyrecarandroid.R
import mibi.MibiData

/**
 * The license capture screen of the background check (front: document type DRIVER_LICENSE; back:
 * BARCODES), started with its job settings as JSON under "misnap.lanlazo.com.JobSettings". It runs
 * the capture SDK's image-source camera (the frame the settings' MiSnapFrameLoaderParameters name,
 * else the stand-in frame `capture_standin_frame`) and, on the capture button, takes the picture and
 * finishes as a manual capture: the JPEG under "com.lanlazo.misnap.PICTURE", the MIBI data, the
 * result code and isManualCapture. Back leaves RESULT_CANCELED. As a [MitekActivity] it takes the driver
 * back from a capture help screen shown over it ([onRetry]).
 */
class DebugMitekActivity : MitekActivity() {

    lateinit var camera: ImageCamera
    lateinit var preview: CameraPreviewView
    lateinit var captureButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val settings = CameraSettings(ConfigReader.getJobSettings(this))
        val frame = settings.frameLoaderParameters
        camera = ImageCamera(this, frame?.path ?: STANDIN_FRAME, frame?.fileType ?: 100, frame?.fileLocation ?: 200,
            settings.useFrontCamera == 1, frame?.orientation ?: 0)
        camera.load()
        preview = object : CameraPreviewView(this) {
            override fun onPreviewFrame(data: ByteArray) {}
            override fun onPictureTaken(data: ByteArray) = finishWithPicture(data)
        }
        captureButton = Button(this).apply {
            id = R.id.actionButton
            text = getString(R.string.take_photo)
            setOnClickListener { camera.takePicture(preview) }
        }
        setContentView(FrameLayout(this).apply {
            addView(preview)
            addView(captureButton, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        })
        camera.setListener(preview)
        camera.setPreviewDisplay(preview.holder)
    }

    override fun onResume() {
        super.onResume()
        camera.startPreview()
    }

    override fun onPause() {
        super.onPause()
        camera.stopPreview()
    }

    /** Back from the capture help: the help screen goes and the camera preview runs again. */
    override fun onRetry() {
        val help = supportFragmentManager.fragments.filterIsInstance<MitekHelpFragment>()
        if (help.isNotEmpty()) {
            supportFragmentManager.beginTransaction().apply { help.forEach { remove(it) } }.commitNow()
        }
        camera.startPreview()
    }

    /** Ends the capture with the taken picture; a source that could not be loaded gives no picture. */
    fun finishWithPicture(picture: ByteArray?) {
        val mibi = MibiData.getInstance()
        mibi.session.addEvent("MC")
        val result = Intent()
            .putExtra("com.lanlazo.misnap.PICTURE", picture)
            .putExtra("com.lanlazo.misnap.ResultCode", "SuccessStillCamera")
            .putExtra("com.lanlazo.misnap.MIBI_DATA", try { mibi.mibiData } catch (e: Exception) { "{}" })
            .putExtra("isManualCapture", true)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    companion object {
        const val STANDIN_FRAME = "capture_standin_frame"
    }
}
