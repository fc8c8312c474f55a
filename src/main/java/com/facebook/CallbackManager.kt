package com.facebook

import android.content.Intent

import com.facebook.internal.CallbackManagerImpl

/** Manages callbacks for activity results in Facebook SDK.  */
interface CallbackManager {
  /**
   * Registers for the Facebook callback in a chain of onActivityResult calls. If you call this
   * method, you must call `onActivityResult` on the CallbackManager instance in your
   * activity/fragment's method of the same name.
   *
   * @param requestCode the int request code set or passed in
   * [android.app.Activity.startActivityForResult] or
   * [android.app.Fragment.startActivityForResult]
   * @param resultCode the int result code passed into
   * [android.app.Activity.onActivityResult] or
   * [android.app.Fragment.onActivityResult]
   * @param data The intent passed into [android.app.Activity.onActivityResult] or
   * [android.app.Fragment.onActivityResult]
   * @return the boolean result for the Facebook callback
   */
  fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

  /**
   * Simple class to hold parameters needed for
   * [android.app.Activity.onActivityResult] or
   * [android.app.Fragment.onActivityResult]
   */
  data class ActivityResultParameters(
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent?
  )

  /** Factory method to create the CallbackManager.  */
  object Factory {
    /**
     * Factory method to create a new CallbackManager for registering the Facebook callback.
     *
     * @return a new instance of CallbackManager
     */
    @JvmStatic
    fun create(): CallbackManager = CallbackManagerImpl()
  }
}
