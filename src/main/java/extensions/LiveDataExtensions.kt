package extensions

import androidx.lifecycle.LiveData

/** The current text, or "" while there is none. */
fun LiveData<String>.valueOrEmpty(): String = value ?: ""

/** The current value, or default while there is none. */
fun <T> LiveData<T>.valueOr(default: T): T = value ?: default
