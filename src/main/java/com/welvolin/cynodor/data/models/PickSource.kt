/*
 * Lists the two sources an image can be picked from: camera or gallery.
 */
package com.welvolin.cynodor.data.models

import androidx.annotation.Keep

@Keep
enum class PickSource { CAMERA, GALLERY }
