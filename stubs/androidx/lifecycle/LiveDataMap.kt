// Stand-in for the LiveData.map extension of androidx.lifecycle:lifecycle-livedata-ktx, which is
// not served here at the pinned lifecycle version (2.3.1): the same extension over the served
// Transformations.map (the result follows the source, mapped on the main thread).
@file:JvmName("LiveDataMapKt")

package androidx.lifecycle

inline fun <X, Y> LiveData<X>.map(crossinline transform: (X) -> Y): LiveData<Y> =
        Transformations.map(this) { transform(it) }
