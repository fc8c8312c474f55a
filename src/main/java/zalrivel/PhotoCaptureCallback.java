/*
 * Receives the result of a CameraX photo capture for CaptureImgFragment. On success it shows the
 * preview layout, loads photoFile into the preview image with Glide, stores the file as the view
 * model's capturedFile and records an upload in analytics. On failure it prints the stack trace
 * and shows the generic error toast. photoFile must be the file the capture was asked to write,
 * because success loads that file and never reads outputFileResults.
 */
package zalrivel;

import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.welvolin.zalrivel.capture.CaptureImgFragment;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import missingdocbinding.CaptureImageBinding;

public final class PhotoCaptureCallback implements ImageCapture.OnImageSavedCallback {
    public final File photoFile;
    public final CaptureImgFragment fragment;

    public PhotoCaptureCallback(CaptureImgFragment captureImgFragment, File file) {
        this.fragment = captureImgFragment;
        this.photoFile = file;
    }

    @Override
    public void onError(ImageCaptureException exception) {
        // A failed capture is reported to the user; the preview stays hidden and no file is recorded.
        exception.printStackTrace();
        ZalriVelViewModel viewModel = this.fragment.getViewModel();
        // The generic string is shown instead of the exception's own message.
        viewModel.messageDisplayer.showError(viewModel.resources.getString(com.lanletor.hyrecarandroid.R.string.some_thing_went_wrong));
    }

    @Override
    public void onImageSaved(ImageCapture.OutputFileResults outputFileResults) {
        CaptureImageBinding fragmentCaptureImgBinding = this.fragment.binding;
        // A binding that was never set throws UninitializedPropertyAccessException instead of a
        // plain null-pointer error.
        if (fragmentCaptureImgBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentCaptureImgBinding.previewLayout.setVisibility(View.VISIBLE);
        RequestManager requestManager = Glide.with(this.fragment.requireContext());
        // The request caches on disk under DiskCacheStrategy.ALL and centre-crops the image to the
        // preview view.
        RequestBuilder request = (RequestBuilder) ((RequestBuilder) requestManager.asDrawable().load(this.photoFile).diskCacheStrategy(DiskCacheStrategy.ALL)).centerCrop();
        // The binding is checked again before it is used as the load target.
        CaptureImageBinding fragmentCaptureImgBinding2 = this.fragment.binding;
        if (fragmentCaptureImgBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        request.into(fragmentCaptureImgBinding2.previewImage);
        // The capturedFile assignment sits inside the log call, so removing or changing this line
        // also drops the stored file.
        Log.d("CaptureImgFrag", Intrinsics.stringPlus("Photo capture succeeded: ", Uri.fromFile(this.fragment.getViewModel().capturedFile = this.photoFile)));
        // The upload is tracked once the preview load has started.
        this.fragment.getAnalytics().trackDocumentUploaded();
    }
}
