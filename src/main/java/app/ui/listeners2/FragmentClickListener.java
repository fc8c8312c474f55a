/*
 * A single click listener class serving several screens, where the kind given at construction
 * picks the action and target is the object that action works on. Kinds 0 and 1 hand the click to
 * static back-navigation handlers on two fragments. Kind 2 starts a password reset on a view
 * model, and any other kind submits a rental rating. The target is cast only when a click arrives,
 * so a kind paired with the wrong target type fails then with ClassCastException.
 */
package app.ui.listeners2;

import android.view.View;

import com.belsaro.ui.features.connection.error.LinkItemErrorFragment;
import com.belsaro.ui.features.forms.UploadedDocumentsInfoFragment;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.authentication.forgotpassword.ForgotPasswordFragment;
import com.welvolin.rentals.detail.rating.RatingFragment;
import com.welvolin.rentals.model.Rental;

import quarodor.RatingErrorHandler;
import quarodor.RentalRatingViewModel;
import quarodor.SubmitRatingLambda;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.forgotpassword.ForgotPasswordViewModel;

import io.reactivex.disposables.Disposable;

import io.reactivex.rxkotlin.SubscribersKt;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values other than 0, 1 and 2 all take the rating branch.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                LinkItemErrorFragment.onBackClick((LinkItemErrorFragment)target, view);
                return;
            case 1:
                UploadedDocumentsInfoFragment.onBackButtonClicked((UploadedDocumentsInfoFragment)target, view);
                return;
            case 2:
                ForgotPasswordViewModel forgotPasswordViewModel = (ForgotPasswordViewModel)target;
                ForgotPasswordFragment.Companion companion = ForgotPasswordFragment.Companion;
                // The click is reported to the analytics hook before the null check, so it is
                // recorded even if the check then throws.
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                Intrinsics.checkNotNullParameter(forgotPasswordViewModel, "$viewModel");
                forgotPasswordViewModel.forgotPassword();
                return;
            default:
                RatingFragment fragment = (RatingFragment)target;
                RatingFragment.Factory factory = RatingFragment.FACTORY;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // rentalId starts empty so the request never receives a null id.
                String rentalId = "";
                String id;
                RentalRatingViewModel viewModel = fragment.getViewModel();
                Rental rental = fragment.rental;
                if (rental == null) {
                    id = null;
                } else {
                    id = rental.getId();
                }
                // Fall back to the rental held by the view model, or an empty id
                if (id == null && (rental = fragment.getViewModel().rentalLiveData.getValue()) != null) {
                    String it = rental.getId();
                    if (it != null) {
                        id = it;
                    } else {
                        id = rentalId;
                    }
                }
                if (id != null) {
                    rentalId = id;
                }
                // The cast truncates toward zero, so 3.5 stars is sent as 3.
                int rating = (int)fragment.getBinding().ratingBar.getRating();
                ArrayList rateCategories = fragment.getRatingAdapter().rateCategories;
                Intrinsics.checkNotNullParameter(rateCategories, "rateCategories");
                // Tracking runs before the request starts, so a submission is counted even when
                // the request later fails.
                viewModel.analytics.trackRatingSubmitted(rentalId, rating, rateCategories);
                // subscribeOn(Schedulers.io()) runs the rating request off the calling thread.
                // Failures go to RatingErrorHandler, and success goes to SubmitRatingLambda with
                // the same id, rating and categories.
                Disposable subscription = SubscribersKt.subscribeBy(android.support.v4.media.MainThreadSingles.observeOnMain(viewModel.repository.rateRental(rentalId, rating).subscribeOn(Schedulers.io()), "repository.rateRental(rentalId , rating )\n            .subscribeOn(Schedulers.io())\n            .observeOn(AndroidSchedulers.mainThread())"), 
                    new RatingErrorHandler(viewModel), new SubmitRatingLambda(viewModel, rentalId, rating, rateCategories));
                CompositeDisposable compositeDisposable = viewModel.disposables;
                Intrinsics.checkNotNullExpressionValue(compositeDisposable, "compositeDisposable");
                // Adding the subscription to the view model's CompositeDisposable means that
                // disposing that container also cancels an unfinished request.
                compositeDisposable.add(subscription);
                return;
        }
    }

    public FragmentClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
