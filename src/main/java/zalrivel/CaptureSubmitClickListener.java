package zalrivel;

import android.view.View;

import com.welvolin.graphql.api.type.VerificationDocumentTypeEnum;
import com.welvolin.zalrivel.capture.CaptureImgFragment;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * The capture screen's submit click: uploads the captured file as the document its caption names,
 * as CaptureClickListener's kind 2 does (that merged listener stays out of the build: its other
 * kinds name screens the tree lacks). The view model's field names are swapped: navigator holds the
 * missing-documents repository and documentRepository the router.
 */
public final class CaptureSubmitClickListener implements View.OnClickListener {
    public final CaptureImgFragment fragment;

    public CaptureSubmitClickListener(CaptureImgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ZalriVelViewModel viewModel = fragment.getViewModel();
        String caption = viewModel.caption;
        VerificationDocumentTypeEnum type = caption.equals("from_proof_of_resi") ? VerificationDocumentTypeEnum.PROOF_OF_RESIDENCY : caption.equals("from_driver_license") ? VerificationDocumentTypeEnum.LICENSE_PHOTO : caption.equals("from_driving_history") ? VerificationDocumentTypeEnum.DRIVING_HISTORY : VerificationDocumentTypeEnum.UNKNOWN__;
        File file = viewModel.capturedFile;
        if (file != null) {
            Single upload = viewModel.navigator.uploadVerificationDocument(file, type)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new DelegatingCallback(viewModel, 0)).doFinally(new HideLoadingRunnable(viewModel));
            viewModel.disposables.add(SubscribersKt.subscribeBy(upload, new ErrorToastHandler(viewModel), new DocumentVerifiedHandler(viewModel)));
        }
        fragment.getAnalytics().trackAdditionalDocumentationSubmitted();
    }
}
