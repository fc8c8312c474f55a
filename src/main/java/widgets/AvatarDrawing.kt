package widgets

import android.widget.ImageView
import app.ui.widget2.AvatarKt

/** The named-argument form the Belsaro logo view calls AvatarKt.drawAvatar in. */
fun <T> drawAvatar(
    imageView: ImageView,
    logo: T,
    size: Int,
    placeholderText: String,
    placeholderTextSize: Float,
    borderSize: Float,
    borderColor: Int
) = AvatarKt.drawAvatar(imageView, logo, size.toFloat(), placeholderText, placeholderTextSize, borderSize, borderColor)
