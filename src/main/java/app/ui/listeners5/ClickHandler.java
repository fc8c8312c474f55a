/*
 * Serves as one click listener for several screens, choosing the action from the type given at
 * construction. Types 0 to 3 cast the target to a fragment or view holder and navigate, forward
 * the click or run a callback. Any other type treats the target as a ProfileImageViewModel and
 * uploads its picked image. A target of the wrong class for its type fails with a
 * ClassCastException on the first click. The Kotlin Intrinsics checks turn a null target or an
 * unset lateinit field into Kotlin's own exceptions rather than a NullPointerException.
 */
package app.ui.listeners5;

import android.net.Uri;
import android.view.View;

import app.renrivik.ImageAdapter;
import app.databinding2.ExploreBinding;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleDoFinally;
import io.reactivex.internal.operators.single.SingleDoOnSubscribe;
import app.core.ObservableSubscriber;
import kotlin.jvm.internal.Intrinsics;

import bgc.frontlicense.ResetStateRunnable;
import bgc.frontlicense.TaskCallback;

import com.belsaro.ui.features.connection.disconnected.SuccessfullyRemovedFragment;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.bgc.BgcNavigator;
import com.welvolin.bgc.selfie.views.SelfieInstructionsFragment;
import com.welvolin.booking_flow.car_detail.views.CarDetailFragment;
import com.welvolin.graphql.api.type.VerificationDocumentTypeEnum;
import com.welvolin.zalrivel.profimage.ResubmitProfileImageFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.util.Objects;

import zalrivel.upload.MissingDocsSource;

import profile.image.ProfileErrorHandler;
import profile.image.ProfileImageViewModel;
import profile.image.VerificationDocumentHandler;

/** Click listener dispatching to one of several targets by type */
public final class ClickHandler implements View.OnClickListener {

  public final int type;
  public final Object target;

  public ClickHandler(Object target, int type) {
    this.type = type;
    this.target = target;
  }
	@Override
	public final void onClick(View v) {
		// The type is fixed per instance, so a listener built with type 2 runs only the car-detail
		// branch on every click. Values such as 4, 9 or -1 all fall through to the upload branch.
		switch (type) {
			// SuccessfullyRemovedFragment lambda to handle onDoneClick
			case 0:
        SuccessfullyRemovedFragment.onDoneClick((SuccessfullyRemovedFragment) target, v);
				break;
				
			// SelfieInstructionsFragment lambda navigating on to the selfie
			case 1:
				SelfieInstructionsFragment.Companion companion = SelfieInstructionsFragment.Companion;
			
				// Each branch except type 0 reports the click through this hook before doing its
				// own work.
				HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
				Intrinsics.checkNotNullParameter((SelfieInstructionsFragment) target, "this$0");
				BgcNavigator bgcNavigator = ((SelfieInstructionsFragment) target).bgcNavigator;
				// An unset navigator raises an UninitializedPropertyAccessException naming
				// bgcNavigator, so a click that lands before the field is injected fails here.
				if (bgcNavigator == null) {
					Intrinsics.throwUninitializedPropertyAccessException("bgcNavigator");
					throw null;
				}
				bgcNavigator.showSelfie();
				break;
			// CarDetailFragment lambda forwarding the click to the binding's button
			case 2:
				CarDetailFragment.Companion companion2 = CarDetailFragment.Companion;
				HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
				Intrinsics.checkNotNullParameter((CarDetailFragment) target, "this$0");
				ExploreBinding binding = ((CarDetailFragment) target).binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				// Forwards this click to the action button, so the button's own listener handles
				// it: the pro owner section (priceFooterLayout) forwards to its details button.
				binding.badgeImage.performClick();
				break;
			// ImageAdapter AddViewHolder lambda invoking its add callback
			case 3:
				// The target must be an ImageAdapter.AddViewHolder; its onAddClick callback runs
				// with no arguments.
				int viewType = ImageAdapter.AddViewHolder.VIEW_TYPE;
				HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
				Intrinsics.checkNotNullParameter((ImageAdapter.AddViewHolder) target, "this$0");
				((ImageAdapter.AddViewHolder) target).onAddClick.invoke();
				break;
			// ProfileImageViewModel lambda uploading the picked image as the profile photo
			default:
				ResubmitProfileImageFragment.Companion companion3 = ResubmitProfileImageFragment.Companion;
				HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
				Intrinsics.checkNotNullParameter((ProfileImageViewModel) target, "$viewModel");
				// If no image has been picked yet the value is null, and the click does nothing:
				// no upload, no exception.
				Uri uri = ((ProfileImageViewModel) target).imageUri.getValue();
				if (uri != null) {
					ProfileImageViewModel viewModel = (ProfileImageViewModel) target;
					MissingDocsSource profileApi = viewModel.profileApi;
					if (!Intrinsics.areEqual(uri.getScheme(), "file")) {
						String message = "Uri lacks 'file' scheme: " + uri;
						throw new IllegalArgumentException(message.toString());
					}
					String path = uri.getPath();
					// A file URI can still lack a path, and new File(null) cannot be used, so this
					// throws as well.
					if (path == null) {
						String message = "Uri path is null: " + uri;
						throw new IllegalArgumentException(message.toString());
					}
					// The upload is subscribed on the IO scheduler so file and network work stay
					// off the main thread. Results are delivered on the main thread, so the
					// handlers can touch UI state.
					Single o = profileApi.uploadVerificationDocument(new File(path), VerificationDocumentTypeEnum.PROFILE_PHOTO).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
					TaskCallback callback = new TaskCallback(viewModel, 2);
					Objects.requireNonNull(o);
					// Wraps the upload so TaskCallback runs on subscribe and ResetStateRunnable
					// runs once it ends, whether it succeeded, failed or was disposed.
					Single single = RxJavaPlugins.onAssembly(new SingleDoOnSubscribe(o, callback));
					ResetStateRunnable callback1 = new ResetStateRunnable(viewModel, 2);
					Objects.requireNonNull(single);
					Single finalSingle = RxJavaPlugins.onAssembly(new SingleDoFinally(single, callback1));
					Intrinsics.checkNotNullExpressionValue(finalSingle, "repository.uploadDoc(\n                this.toFile(), null,\n                VerificationDocumentTypeEnum.PROFILE_PHOTO, null)\n                .subscribeOn(Schedulers.io())\n                .observeOn(AndroidSchedulers.mainThread())\n                .doOnSubscribe { isLoading.postValue(true)}\n                .doFinally { isLoading.postValue(false) }");
					// Subscribing here starts the upload. ProfileErrorHandler receives failures
					// and VerificationDocumentHandler receives the result.
					Disposable subscription = ObservableSubscriber.subscribeSingle(finalSingle, new ProfileErrorHandler(viewModel), new VerificationDocumentHandler(viewModel));
					CompositeDisposable compositeDisposable = viewModel.disposables;
					Intrinsics.checkNotNull(compositeDisposable, "compositeDisposable");
					// Adding the subscription to the view model's composite lets it be disposed
					// together with the model's other subscriptions.
					compositeDisposable.add(subscription);
				}
		}
	}
}
