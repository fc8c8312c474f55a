/*
 * Sends a view click to one of several screen actions, chosen by the kind code fixed at
 * construction. The target object is cast to the type that kind expects, so a mismatched target
 * fails with a ClassCastException. Kinds 0 and 1 call static handlers on their fragments. The
 * other kinds run inline: saving a confirmed address through a repository off the main thread,
 * opening the selfie step, navigating from a slide show, running a camera callback and closing a
 * picker sheet, or toggling the camera torch. Each inline branch records the click for analytics
 * and checks its target before acting.
 */
package app.ui.callbacks2;

import android.view.View;

import addressconfirm.AddressConfirmViewModel;
import addressconfirm.ErrorMessageHandler;
import addressconfirm.RefreshActionHandler;
import addressconfirm.ResetFlagRunnable;
import addressconfirm.SetFlagConsumer;

import androidx.camera.core.Camera;

import io.reactivex.schedulers.Schedulers;

import com.belsaro.ui.features.connection.connecting.LinkItemConnectingFragment;
import com.belsaro.ui.features.search.payrollproviders.SelectCalleRenFragment;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.bgc.BgcNavigator;
import com.welvolin.bgc.address.views.AddressConfirmationFragment;
import com.welvolin.bgc.data.BgcRepository;
import com.welvolin.bgc.selfie.views.RealImageSelfieInstructionsFragment;
import com.welvolin.booking_flow.images_slider.views.SlideShowCarFragment;
import com.welvolin.cynodor.uploadimages.views.PhotoPickerBottomSheet;
import com.welvolin.zalrivel.capture.CaptureImgFragment;
import com.lanletor.location.LocationResult;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Completable;

import io.reactivex.disposables.Disposable;

import io.reactivex.rxkotlin.SubscribersKt;

import io.reactivex.internal.operators.completable.CompletableDoFinally;

import kotlin.jvm.functions.Function0;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.plugins.RxJavaPlugins;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.Unit;

import slideshow.SlideShowViewModel;

public final class DispatchClickListener implements View.OnClickListener {
	// Selects which of the bundled click handlers runs.
	public final int kind;
	/**
	 * Receiver of the chosen action; its runtime type must match the cast in the branch selected
	 * by kind.
	 */
	public final Object target;

	public DispatchClickListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		// Any kind outside 0 to 5, negative codes included, falls to the default torch branch,
		// which expects a capture fragment.
		switch (kind) {
		case 0:
			LinkItemConnectingFragment.onActionClick((LinkItemConnectingFragment) target, view);
			break;
		case 1:
			SelectCalleRenFragment.onActionClick((SelectCalleRenFragment) target, view);
			break;
		case 2:
			final AddressConfirmViewModel viewModel = (AddressConfirmViewModel) target;
			AddressConfirmationFragment.Companion companion = AddressConfirmationFragment.Companion;
			HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
			Intrinsics.checkNotNullParameter(viewModel, "$viewModel");

			// When no location is known yet nothing is saved, and the click has no effect beyond
			// the analytics capture.
			LocationResult userAddress = viewModel.location.getValue();
			if (userAddress != null) {
				viewModel.addressLive.getValue();
				// The query text and location are stored in the repository before the address
				// update is built.
				viewModel.bgcRepository.setLocation(viewModel.queryText.getValue(), viewModel.location.getValue());
				BgcRepository bgcRepository = viewModel.bgcRepository;

				String aptNumberValue = viewModel.aptNumber.getValue(),
					street, city, state, zip;

				// Each missing address part is sent as an empty string rather than null, so the
				// update always gets five non-null strings; e.g. a location with no zip sends zip
				// as "".
				if (aptNumberValue == null) {
					aptNumberValue = "";
				}
				if ((street = userAddress.getStreet()) == null) {
					street = "";
				}
				if ((city = userAddress.getCity()) == null) {
					city = "";
				}
				if ((state = userAddress.getState()) == null) {
					state = "";
				}
				if ((zip = userAddress.getZip()) == null) {
					zip = "";
				}

				// The update runs on the IO scheduler and reports back on the Android main thread.
				// The flag consumer runs when the update is subscribed.
				Completable chatConnectObservable = bgcRepository.updateUserAddress(
					aptNumberValue, street, city, state, zip
				).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(
					new SetFlagConsumer(viewModel, 0)
				);

				Objects.requireNonNull(chatConnectObservable);
				// Wraps the update so the flag reset runs after completion, after an error or on
				// disposal, undoing the flag set on subscribe.
				Completable update = RxJavaPlugins.onAssembly(
					new CompletableDoFinally(chatConnectObservable, new ResetFlagRunnable(viewModel, 0))
				);

				Intrinsics.checkNotNullExpressionValue(update, "bgcRepository.updateUserAddress(\n            aptNumber = aptNumber.value ?: \"\",\n            street = userAddress.street ?: \"\",\n            city = userAddress.city ?: \"\",\n            state = userAddress.state ?: \"\",\n            zip = userAddress.zip ?: \"\"\n        ).subscribeOn(Schedulers.io())\n            .observeOn(AndroidSchedulers.mainThread())\n            .doOnSubscribe { isLoading.postValue(true) }\n            .doFinally { isLoading.postValue(false) }");

				// Subscribing starts the work; an error goes to the message handler and completion
				// to the refresh handler.
				Disposable handle = SubscribersKt.subscribeBy(
					update,
					new ErrorMessageHandler(viewModel),
					new RefreshActionHandler(viewModel)
				);

				CompositeDisposable disposables = viewModel.disposables;
				Intrinsics.checkParameterIsNotNull(disposables, "compositeDisposable");

				// Keeping the handle in the view model's container lets disposing that container
				// cancel an update that is still pending.
				disposables.add(handle);
			}
			break;
		case 3:
			RealImageSelfieInstructionsFragment realImageSelfieInstructionsFragment = (RealImageSelfieInstructionsFragment) target;
			RealImageSelfieInstructionsFragment.Companion companions = RealImageSelfieInstructionsFragment.Companion;
			HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
			Intrinsics.checkNotNullParameter(realImageSelfieInstructionsFragment, "this$0");

			BgcNavigator theNavigator = realImageSelfieInstructionsFragment.bgcNavigator;
			// A navigator not yet assigned makes the Kotlin helper throw its
			// uninitialized-property error, so the throw after it is never reached.
			if (theNavigator == null) {
				Intrinsics.throwUninitializedPropertyAccessException("bgcNavigator");
				throw null;
			}

			theNavigator.showSelfie();
			break;
		case 4:
			SlideShowCarFragment slideShowCarFragment = (SlideShowCarFragment) target;
			SlideShowCarFragment.Companion companions2 = SlideShowCarFragment.Companion;
			HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
			Intrinsics.checkNotNullParameter(slideShowCarFragment, "this$0");

			SlideShowViewModel showViewModel = slideShowCarFragment.viewModel;
			if (showViewModel == null) {
				Intrinsics.throwUninitializedPropertyAccessException("viewModel");
				throw null;
			}

			showViewModel.navigator.navigate();
			break;
		case 5:
			PhotoPickerBottomSheet photoPickerBottomSheet = (PhotoPickerBottomSheet) target;
			PhotoPickerBottomSheet.Companion onClickListeners2 = PhotoPickerBottomSheet.Companion;
			HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
			Intrinsics.checkNotNullParameter(photoPickerBottomSheet, "this$0");

			// The camera callback is optional; when none is set, the sheet is still dismissed.
			Function0<Unit> listener2 = photoPickerBottomSheet.getOnCameraClick();
			if (listener2 != null) {
				listener2.invoke();
			}
			photoPickerBottomSheet.dismiss();
			break;
		default:
			final CaptureImgFragment capture = (CaptureImgFragment) target;
			CaptureImgFragment.Companion factory = CaptureImgFragment.Companion;
			HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
			Intrinsics.checkNotNullParameter(capture, "this$0");

			// A torch state of null (not yet reported) or 0 turns the torch on, and only 1 turns
			// it off. Reading the camera before it is assigned throws, so the preview must be
			// bound first.
			Integer value;
			Camera camera = capture.preview;
			if (camera == null) {
				Intrinsics.throwUninitializedPropertyAccessException("camera");
				throw null;
			}

			// Toggles the torch: on unless it is currently on (state 1)
			if ((value = camera.getCameraInfo().getTorchState().getValue()) == null || value != 1) {
				camera = capture.preview;
				if (camera == null) {
					Intrinsics.throwUninitializedPropertyAccessException("camera");
					throw null;
				}
				camera.getCameraControl().enableTorch(true);
			} else {
				camera = capture.preview;
				if (camera == null) {
					Intrinsics.throwUninitializedPropertyAccessException("camera");
					throw null;
				}
				camera.getCameraControl().enableTorch(false);
			}
			break;
		}
	}
}
