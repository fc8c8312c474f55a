/*
 * Opens a photo picker bottom sheet once camera permission is held. If the permission is denied,
 * clear() only requests it and returns. Otherwise it builds camera and gallery actions and sets
 * each one both as a sheet property and as a kind-0 BottomSheetClickListener, so a click runs the
 * action and dismisses the sheet. Each action calls photoActions before it starts an activity for
 * result. The request code is the matching PhotoAction ordinal, so the activity's result handler
 * can tell a capture from a pick.
 */
package app.photopicker

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import app.analytics.claim.RentalActions
import app.renrivik.PhotoAction
import com.welvolin.cynodor.uploadimages.views.PhotoPickerBottomSheet
import androidx.core.content.ContextCompat

class PhotoPickerController(
    val activity: FragmentActivity,
    val photoActions: RentalActions
) : Clearable {

    override fun clear() {
        // Without camera permission only the permission request is made
        val permissions = mutableListOf<String>()
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            permissions.add(Manifest.permission.CAMERA)
        }
        if (permissions.isNotEmpty()) {
            // On this path the sheet is not shown; the permission result reaches the activity's
            // permission callback with request code 100.
            ActivityCompat.requestPermissions(activity, permissions.toTypedArray(), 100)
            return
        }
        val bottomSheet = PhotoPickerBottomSheet()
        val onCameraClick = {
            photoActions.load()
            activity.startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), PhotoAction.TAKE_PHOTO.ordinal)
        }
        bottomSheet.onCameraClick = onCameraClick
        // cameraLayout is nullable; when it is null, no listener is attached here and only the
        // onCameraClick property carries the action.
        bottomSheet.cameraLayout?.setOnClickListener(BottomSheetClickListener(onCameraClick, bottomSheet, 0))
        val onGalleryClick = {
            photoActions.refresh()
            activity.startActivityForResult(Intent.createChooser(Intent().apply {
                // This accepts any image MIME type; the GET_CONTENT intent is wrapped in a chooser
                // titled "Select Picture".
                type = "image/*"
                action = Intent.ACTION_GET_CONTENT
            }, "Select Picture"), PhotoAction.PICK_IMAGE.ordinal)
        }
        bottomSheet.onGalleryClick = onGalleryClick
        bottomSheet.galleryLayout?.setOnClickListener(BottomSheetClickListener(onGalleryClick, bottomSheet, 0))
        bottomSheet.show(activity.supportFragmentManager, "PHOTO_PICKER")
    }
}
