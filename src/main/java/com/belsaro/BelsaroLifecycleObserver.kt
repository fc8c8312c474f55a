/*
 * Tracks in one flag whether an observed lifecycle owner is resumed. onResume sets it, onStop and
 * onDestroy clear it, and the other callbacks leave it unchanged.
 */
package com.belsaro

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

object BelsaroLifecycleObserver : DefaultLifecycleObserver {

    /**
     * Volatile makes writes visible across threads, and JvmField exposes it as a plain static
     * field.
     */
    @Volatile
    @JvmField
    var resumed = false

    override fun onCreate(owner: LifecycleOwner) {}
    override fun onStart(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {
        resumed = true
    }

    override fun onPause(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {
        resumed = false
    }

    override fun onDestroy(owner: LifecycleOwner) {
        resumed = false
    }
}
