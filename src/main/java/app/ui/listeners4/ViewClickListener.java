/*
 * Routes a click to one of four handlers according to kind, casting target to the type that
 * handler needs; a target of the wrong type makes the cast throw. Every branch first reports the
 * click to HeapInternal and then acts. Kind 0 calls the fragment's bgcNavigator.launchObreRio, 1
 * saves a photo to a file, 2 moves the OTP field's cursor to the end and forwards the click, and
 * any other value shows an ObreRioFragment.
 */
package app.ui.listeners4;

import android.view.View;

import androidx.camera.core.ImageCapture;
import androidx.fragment.app.FragmentManager;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.bgc.BgcNavigator;
import com.welvolin.bgc.selfie.views.RealImageSelfieInstructionsFragment;
import com.welvolin.zalrivel.capture.CaptureImgFragment;
import com.welvolin.uikit.otp.OtpEditText;
import com.lanlazo.obrerio.workflow.ObreRioFragment;
import navigation.Fragments;
import com.lanlazo.obrerio.workflow.screen.ManualModeHelpFragment;

import zalrivel.PhotoCaptureCallback;

import java.io.File;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

// Shared click listener; kind selects which target type handles the click.
public final class ViewClickListener implements View.OnClickListener {
    /**
     * Only 0, 1 and 2 choose specific targets; any other value, including negatives, falls to the
     * default branch.
     */
    public final int kind;
    public final Object target;

    public ViewClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                RealImageSelfieInstructionsFragment realImageSelfieInstructionsFragment = (RealImageSelfieInstructionsFragment) target;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                Intrinsics.checkNotNullParameter(realImageSelfieInstructionsFragment, "this$0");
                BgcNavigator bgcNavigator = realImageSelfieInstructionsFragment.bgcNavigator;
                // bgcNavigator must be set before the click; if it is still null, the click fails
                // with an uninitialized-property error naming it.
                if (bgcNavigator != null) {
                    bgcNavigator.launchObreRio(realImageSelfieInstructionsFragment);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bgcNavigator");
                    throw null;
                }
                return;
            }
            case 1: {
                CaptureImgFragment captureImgFragment = (CaptureImgFragment) target;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                Intrinsics.checkNotNullParameter(captureImgFragment, "this$0");
                ImageCapture imageCapture = captureImgFragment.imageCapture;
                // A null imageCapture makes the click do nothing, with no error, while a null
                // outputDirectory throws once imageCapture is set.
                if (imageCapture != null) {
                    File file = captureImgFragment.outputDirectory;
                    if (file == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("outputDirectory");
                        throw null;
                    }
                    // The file name is the view model's caption followed by "_zalriVel.jpg", so
                    // the same caption reuses the same path in outputDirectory.
                    File photoFile = new File(file, Intrinsics.stringPlus(captureImgFragment.getViewModel().caption, "_zalriVel.jpg"));
                    // The callback runs on the main-thread executor and receives the same
                    // photoFile that the capture writes to.
                    imageCapture.takePicture(new ImageCapture.OutputFileOptions.Builder(photoFile).build(), ContextCompat.getMainExecutor(captureImgFragment.requireContext()), new PhotoCaptureCallback(captureImgFragment, photoFile));
                }
                return;
            }
            case 2: {
                OtpEditText otpEditText = (OtpEditText) target;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                Intrinsics.checkNotNullParameter(otpEditText, "this$0");
                CharSequence text = otpEditText.getText();
                Intrinsics.checkNotNull(text);
                // Puts the cursor after the last character, so for text "123" the selection
                // becomes 3; null text fails checkNotNull first.
                otpEditText.setSelection(text.length());
                View.OnClickListener onClickListener = otpEditText.clickListener;
                // The extra listener is optional; without it, the click only moves the cursor.
                if (onClickListener == null) {
                    return;
                }
                onClickListener.onClick(view);
                return;
            }
            default: {
                ManualModeHelpFragment manualModeHelpFragment = (ManualModeHelpFragment) target;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                Intrinsics.checkNotNullParameter(manualModeHelpFragment, "this$0");
                FragmentManager parentFragmentManager = manualModeHelpFragment.getParentFragmentManager();
                Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
                // Uses the parent's FragmentManager, not this fragment's child manager, to show
                // the new fragment.
                Fragments.show(parentFragmentManager, new ObreRioFragment());
                return;
            }
        }
    }
}
