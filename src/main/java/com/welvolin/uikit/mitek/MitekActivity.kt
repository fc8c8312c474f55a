package com.welvolin.uikit.mitek

import androidx.appcompat.app.AppCompatActivity

/**
 * A licence capture screen that can host the capture help (`MitekHelpFragment`): the help's button
 * calls [onRetry] to go back to capturing.
 */
abstract class MitekActivity : AppCompatActivity() {
    /** Takes the driver back from the help to the capture. */
    abstract fun onRetry()
}
