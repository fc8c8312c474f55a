/*
 * Sends a click to one of several fragment actions, chosen by the kind code given at construction,
 * with the fragment cast to the type that kind expects. Kinds 0 and 1 call static close handlers.
 * Kind 2 runs the sheet's gallery callback and closes the sheet. Kind 3 hides the capture progress
 * bar and reports a retake to analytics. Every other kind goes back through the host activity, and
 * each inline branch records the click for analytics first.
 */
package app.ui.callbacks2;

import kotlin.jvm.functions.Function0;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.belsaro.ui.features.connection.connecting.LinkItemConnectingFragment;
import com.belsaro.ui.features.search.payrollproviders.SelectCalleRenFragment;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.cynodor.uploadimages.views.PhotoPickerBottomSheet;
import com.welvolin.zalrivel.capture.CaptureImgFragment;
import com.welvolin.zalrivel.profimage.ResubmitProfileImageFragment;

import kotlin.jvm.internal.Intrinsics;

import missingdocbinding.CaptureImageBinding;

import kotlin.Unit;

public final class FragmentClickListener implements View.OnClickListener {
	// Selects which of the bundled click handlers runs.
	public final int kind;
	/**
	 * Its runtime type must match the branch chosen by kind, or the cast fails.
	 */
	public final Fragment fragment;

	public FragmentClickListener(Fragment fragment, int kind) {
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		// Negative codes and codes above 3 all reach the default back-press branch.
		switch (kind) {
		case 0:
			LinkItemConnectingFragment.onCloseClick((LinkItemConnectingFragment) fragment, view);
			break;
		case 1:
			SelectCalleRenFragment.onCloseClick((SelectCalleRenFragment) fragment, view);
			break;
		case 2:
			PhotoPickerBottomSheet photoPickerBottomSheet = (PhotoPickerBottomSheet) fragment;
			PhotoPickerBottomSheet.Companion onClickListeners = PhotoPickerBottomSheet.Companion;
			HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
			Intrinsics.checkNotNullParameter(photoPickerBottomSheet, "this$0");

			// A missing gallery callback is skipped, but the sheet is dismissed either way.
			Function0<Unit> listener = photoPickerBottomSheet.getOnGalleryClick();
			if (listener != null) {
				listener.invoke();
			}
			photoPickerBottomSheet.dismiss();
			break;
		case 3:
			CaptureImgFragment captureImgFragment = (CaptureImgFragment) fragment;
			CaptureImgFragment.Companion factory = CaptureImgFragment.Companion;
			HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
			Intrinsics.checkNotNullParameter(captureImgFragment, "this$0");

			CaptureImageBinding captureImgBinding = captureImgFragment.binding;
			// An unassigned binding throws before any view is changed or any analytics event is
			// sent.
			if (captureImgBinding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}

			captureImgBinding.progressBar.setVisibility(View.GONE);
			captureImgFragment.getAnalytics().trackRetakeSelected();
			break;
		default:
			ComponentActivity activity;
			ResubmitProfileImageFragment pImageFragment = (ResubmitProfileImageFragment) fragment;
			ResubmitProfileImageFragment.Companion companion = ResubmitProfileImageFragment.Companion;
			HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
			Intrinsics.checkNotNullParameter(pImageFragment, "this$0");

			// Nothing happens if the fragment is no longer attached to an activity.
			if ((activity = pImageFragment.getActivity()) != null) {
				activity.onBackPressed();
			}
			break;
		}
	}
}
