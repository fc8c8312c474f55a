/*
 * Routes a click to one of four fragment actions by caseId. Case 0 delegates to the form fragment,
 * 1 saves and submits the entered addresses and moves on, 2 uploads the captured document image,
 * and any other value asks the parent to close the help screen. Cases 1 and up report the click to
 * the analytics capture hook first. The case 2 upload is an Rx chain on the view model: the work
 * runs on the IO scheduler and results arrive on the main thread. A loading callback runs on
 * subscribe and a hide-loading action on finish, and the subscription is kept in the view model's
 * CompositeDisposable.
 */
package app.ui.callbacks4;

import android.view.View;

import androidx.fragment.app.Fragment;

import addressconfirm.AddressConfirmViewModel;

import background.BackgroundSchedulers;

import kotlin.jvm.internal.Intrinsics;

import com.belsaro.ui.features.forms.FormFragment;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.bgc.address.views.AddressConfirmationFragment;
import com.welvolin.graphql.api.type.VerificationDocumentTypeEnum;
import com.welvolin.zalrivel.capture.CaptureImgFragment;
import com.welvolin.uikit.mitek.MitekHelpFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.util.Objects;

import mainthread.UiSchedulers;

import zalrivel.DelegatingCallback;
import zalrivel.DocumentVerifiedHandler;
import zalrivel.ErrorToastHandler;
import zalrivel.HideLoadingRunnable;
import zalrivel.ZalriVelViewModel;

import navigation.NavigationHost;

import operators.DoFinallyOperator;
import operators.DoOnSubscribeOperator;

import reactive.AsyncResult;

import io.reactivex.rxkotlin.SubscribersKt;

import subscriptions.SubscriptionHandle;

public final class CaptureClickListener implements View.OnClickListener {
    public final int caseId;
    public final Fragment target;

    public CaptureClickListener(Fragment fragment, int i) {
        this.caseId = i;
        this.target = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NavigationHost navigationHost;
        int i = this.caseId;
        if (i == 0) {
            FormFragment.e((FormFragment) this.target, view);
        } else if (i == 1) {
            AddressConfirmationFragment fragment = (AddressConfirmationFragment) this.target;
            AddressConfirmationFragment.Companion companion = AddressConfirmationFragment.Companion;
            HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            AddressConfirmViewModel viewModel = fragment.getViewModel();
            // Both address values are read through d() and saved before submit(); navigator.next()
            // runs as soon as submit returns, and this method waits on no result.
            viewModel.addressRepository.saveAddress(viewModel.primaryAddress.d(), viewModel.secondaryAddress.d());
            viewModel.addressRepository.submit();
            viewModel.navigator.next();
        } else if (i == 2) {
            CaptureImgFragment fragment = (CaptureImgFragment) this.target;
            CaptureImgFragment.Companion companion = CaptureImgFragment.Companion;
            HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            ZalriVelViewModel viewModel = fragment.getViewModel();
            String caption = viewModel.caption;
            // The caption picks the document type. For example, "from_driver_license" gives
            // LICENSE_PHOTO, and a caption matching none of the three strings gives UNKNOWN__. A
            // null caption would throw here, because equals is called on it.
            VerificationDocumentTypeEnum verificationDocumentTypeEnum = caption.equals("from_proof_of_resi") ? VerificationDocumentTypeEnum.PROOF_OF_RESIDENCY : caption.equals("from_driver_license") ? VerificationDocumentTypeEnum.LICENSE_PHOTO : caption.equals("from_driving_history") ? VerificationDocumentTypeEnum.DRIVING_HISTORY : VerificationDocumentTypeEnum.UNKNOWN__;
            File file = viewModel.capturedFile;
            // With no captured file nothing is uploaded, but the analytics event below is still
            // tracked.
            if (file != null) {
                // subscribeOn moves the upload onto the IO scheduler, and observeOn delivers its
                // result and error callbacks on the main thread.
                AsyncResult upload = viewModel.documentRepository.uploadDoc(file, verificationDocumentTypeEnum).subscribeOn(BackgroundSchedulers.io()).observeOn(UiSchedulers.mainThread());
                DelegatingCallback showLoading = new DelegatingCallback(viewModel, 0);
                Objects.requireNonNull(upload);
                // showLoading is attached to run when the chain is subscribed; hideLoading is then
                // wrapped around that as the finally step, so it follows whatever way the upload
                // ends.
                AsyncResult withSubscribeAction = RxJavaPlugins.onAssembly(new DoOnSubscribeOperator(upload, showLoading));
                HideLoadingRunnable hideLoading = new HideLoadingRunnable(viewModel);
                Objects.requireNonNull(withSubscribeAction);
                AsyncResult doFinally = RxJavaPlugins.onAssembly(new DoFinallyOperator(withSubscribeAction, hideLoading));
                Intrinsics.checkNotNullExpressionValue(doFinally, "repository.uploadDoc(file!!, null, typeEnum, null)\n                .subscribeOn(Schedulers.io())\n                .observeOn(AndroidSchedulers.mainThread())\n                .doOnSubscribe {\n                    isUploading.postValue(true) }\n                .doFinally {\n                    isUploading.postValue(false) }");
                // The first handler receives failures and the second receives the upload result;
                // both run on the main thread because of the observeOn above.
                SubscriptionHandle subscribeBy = SubscribersKt.subscribeBy(doFinally, new ErrorToastHandler(viewModel), new DocumentVerifiedHandler(viewModel));
                CompositeDisposable compositeDisposable = viewModel.disposables;
                Intrinsics.checkNotNull(compositeDisposable, "compositeDisposable");
                // Keeping the handle in the view model's disposables ties this upload to the same
                // container as the view model's other subscriptions.
                compositeDisposable.add(subscribeBy);
            }
            // Tracked on every click in this case, even when no file was captured and nothing was
            // uploaded.
            fragment.getAnalytics().trackAdditionalDocumentationSubmitted();
        } else {
            MitekHelpFragment fragment = (MitekHelpFragment) this.target;
            int unsetValue = MitekHelpFragment.UNSET_VALUE;
            HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Fragment parentFragment = fragment.getParentFragment();
            // The help screen closes only when its parent fragment implements NavigationHost;
            // otherwise the click does nothing beyond the analytics capture.
            if (parentFragment instanceof NavigationHost) {
                navigationHost = (NavigationHost) parentFragment;
            } else {
                navigationHost = null;
            }
            if (navigationHost != null) {
                navigationHost.closeHelp();
            }
        }
    }
}
