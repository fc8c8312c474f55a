/*
 * Handles a click for one fragment by kind. Kind 0 forwards to a login-fragment helper, 2 builds a
 * share link for the car on the detail screen, and any other kind, 1 included, dismisses the
 * rating bottom sheet. Sharing sets the view model's loading flag, picks a photo and creates the
 * link on an io thread. LoadingResetHandler and ShareCarHandler, each built with the view model,
 * receive the outcome. The subscription is added to the view model's composite disposable.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.belsaro.ui.features.connection.authentication.login.LinkItemLoginFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.booking_flow.car_detail.views.CarDetailFragment;
import com.welvolin.rentals.detail.rating.RatingFragment;

import cardetail.CarDetailViewModel;
import cardetail.LoadingResetHandler;
import cardetail.ShareCarHandler;

import io.AppVersionInfo;
import io.ListingShareEmitter;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.List;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;

public final
class FragmentShareClickListener implements View.OnClickListener {
    public final int kind;
    public final Fragment fragment;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: LinkItemLoginFragment.a((LinkItemLoginFragment) fragment, view);
                break;
            // Kind 1 was an R8 role of the sign-in SDK's device-login dialog (its cancel click);
            // that SDK is not served and nothing in the tree hands this listener such a dialog, so
            // it is left out.
            case 2: {
                CarDetailFragment carDetailFragment = (CarDetailFragment) fragment;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                CarDetailViewModel viewModel = carDetailFragment.getViewModel();
                // The loading flag makes repeat taps do nothing while the flag is set; this method
                // sets it but never clears it.
                if (!viewModel.loadingFlag) {
                    viewModel.loadingFlag = true;
                    // uses the last non-empty photo of the car
                    String carPhoto = "";
                    // The car info LiveData is read twice; a null value, or a null photo list,
                    // leaves the photo empty.
                    Iterable photos = viewModel.carInfo.getValue() == null ? null : viewModel.carInfo.getValue().getPhotoUrls();
                    if (photos != null) {
                        // Each non-empty URL overwrites the previous one, so for photos a.jpg, an
                        // empty string, then b.jpg, carPhoto ends as b.jpg; if every entry is
                        // empty it stays empty.
                        for (String photo : (Iterable<String>) photos) {
                            if (photo.length() > 0) {
                                carPhoto = photo;
                            }
                        }
                    }
                    AppVersionInfo deepLinkCreator = viewModel.networkClient;
                    String carId = viewModel.carId;
                    ListingShareEmitter emitter = new ListingShareEmitter(carId, carPhoto, deepLinkCreator);
                    // SingleCreate runs the emitter only when the Single is subscribed, and
                    // RxJavaPlugins.onAssembly applies any registered assembly hook to it.
                    Single single = RxJavaPlugins.onAssembly(new SingleCreate(emitter));
                    // subscribeOn puts the emitter's work on the io scheduler; observeOnMain then
                    // wraps the Single, and subscribeBy attaches LoadingResetHandler as the error
                    // callback and ShareCarHandler as the success callback.
                    Disposable disposable = SubscribersKt.subscribeBy(android.support.v4.media.MainThreadSingles.observeOnMain(single.subscribeOn(Schedulers.io()),
                            "deepLinkCreator.createCarDeepLink(urlCarPhoto, carId)\n                .subscribeOn(Schedulers.io())\n                .observeOn(AndroidSchedulers.mainThread())"),
                            new LoadingResetHandler(viewModel), new ShareCarHandler(viewModel));
                    CompositeDisposable compositeDisposable = viewModel.disposables;
                    // Keeping the disposable in the view model's composite lets it be disposed
                    // together with the view model's other subscriptions.
                    compositeDisposable.add(disposable);
                }
                break;
            }
            default: {
                BottomSheetDialogFragment ratingFragment = (RatingFragment) fragment;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                ratingFragment.dismiss();
            }
        }
    }

    public FragmentShareClickListener(Fragment fragment, int kind) {
        this.kind     = kind;
        this.fragment = fragment;
    }
}
