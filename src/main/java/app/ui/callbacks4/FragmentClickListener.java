/*
 * Dispatches a click by caseId to one of five fragment actions. Cases 0 and 1 delegate to static
 * handlers of the form files and link-item-disabled fragments, 2 opens a time picker, and 3 starts
 * creating a share link for an owner profile. Any other value replaces the current screen with a
 * new workflow fragment. Cases 2 and up report the click to the analytics capture hook first. The
 * case 3 link is built lazily, subscribed on the IO scheduler and kept in the view model's
 * disposables, and pendingOwnerFetch stops a second click from starting another request.
 */
package app.ui.callbacks4;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import com.belsaro.ui.features.forms.FormFilesFragment;
import com.belsaro.ui.features.search.linkitemdisabled.LinkItemDisabledFragment;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.cynodor.selectdateandlocation.views.SelectDateAndLocationFragment;
import com.welvolin.ownerprofile.detail.OwnerProfileDetailFragment;
import com.welvolin.ownerprofile.models.OwnerResponse;
import com.lanlazo.obrerio.workflow.ObreRioFragment;
import com.lanlazo.obrerio.workflow.screen.AutoModeHelpFragment;

import navigation.FragmentsKt;

import io.AppVersionInfo;
import io.ShareOrPrefEmitter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Objects;


import io.reactivex.internal.operators.single.SingleCreate;

import ownerprofile.viewmodel.FetchErrorHandler;
import ownerprofile.viewmodel.OwnerProfileViewModel;
import ownerprofile.viewmodel.ShowMessageHandler;

import io.reactivex.Single;

import io.reactivex.rxkotlin.SubscribersKt;

import io.reactivex.disposables.Disposable;

public final class FragmentClickListener implements View.OnClickListener {
    public final int caseId;
    public final Fragment target;

    public FragmentClickListener(Fragment fragment, int i) {
        this.caseId = i;
        this.target = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseId;
        if (i == 0) {
            FormFilesFragment.c((FormFilesFragment) this.target, view);
        } else if (i == 1) {
            LinkItemDisabledFragment.d((LinkItemDisabledFragment) this.target, view);
        } else if (i == 2) {
            SelectDateAndLocationFragment fragment = (SelectDateAndLocationFragment) this.target;
            SelectDateAndLocationFragment.Companion companion = SelectDateAndLocationFragment.Companion;
            HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.showTimePicker();
        } else if (i != 3) {
            AutoModeHelpFragment fragment = (AutoModeHelpFragment) this.target;
            HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
            Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
            // The replacement goes through the parent fragment manager, so the help screen is
            // swapped out at its parent's level rather than inside itself.
            FragmentsKt.replaceFragment(parentFragmentManager, new ObreRioFragment());
        } else {
            OwnerProfileDetailFragment fragment = (OwnerProfileDetailFragment) this.target;
            OwnerProfileDetailFragment.Companion companion = OwnerProfileDetailFragment.Companion;
            HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            OwnerProfileViewModel viewModel = fragment.getViewModel();
            // The flag is set before the request is built, so a repeated click returns at once.
            // This method never clears it; further shares depend on something else resetting
            // pendingOwnerFetch.
            if (!viewModel.pendingOwnerFetch) {
                viewModel.pendingOwnerFetch = true;
                AppVersionInfo deepLinkCreator = viewModel.scheduler;
                OwnerResponse value = viewModel.ownerResponse.getValue();
                // When no owner response is loaded yet, or it has no photo URL, an empty string is
                // passed on instead of null.
                String photoUrl = value == null ? null : value.getPhotoUrl();
                if (photoUrl == null) {
                    photoUrl = "";
                }
                String ownerId = viewModel.ownerId;
                // Throws a NullPointerException if the view model holds no scheduler object,
                // before any request is created.
                Objects.requireNonNull(deepLinkCreator);
                Intrinsics.checkNotNullParameter(ownerId, "ownerId");
                // SingleCreate defers the work: ShareOrPrefEmitter runs only when the Single is
                // subscribed below, not when this line executes.
                Single shareLink = RxJavaPlugins.onAssembly(new SingleCreate(new ShareOrPrefEmitter(ownerId, photoUrl, deepLinkCreator)));
                Intrinsics.checkNotNullExpressionValue(shareLink, "create { emitter ->\n            val buo = BranchUniversalObject()\n                .setCanonicalIdentifier(\"$KEY_OWNER_ID/$ownerId\")\n                .setContentImageUrl(ownerPhoto)\n                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)\n                .setContentMetadata(ContentMetadata().addCustomMetadata(KEY_OWNER_ID,ownerId))\n\n            val lp = LinkProperties()\n                .setChannel(\"Android\") // like facebook\n                .setCampaign(\"Share Owner\")\n                .setStage(\"Owner Profile\")\n                .setFeature(\"sharing\") // there are other properties also which you can read about from Branch docs\n                .addTag(versionName)\n                .addTag(versionCode.toString())\n                .addTag(\"Android\")\n                .addControlParameter(\"ownerID\", ownerId)\n                .addControlParameter(\"navPage\", VALUE_NAV_PAGE_OWNER_PROFILE)\n            buo.generateShortUrl(context, lp) { url, error ->\n                if (error != null) {\n                    emitter.onError(Exception(error.message))\n                } else {\n                    emitter.onSuccess(url)\n                }\n            }\n        }");
                // The link work is subscribed on the IO scheduler and then passed through
                // observeOnMain. FetchErrorHandler receives failures and ShowMessageHandler
                // receives the produced link.
                Disposable subscribeBy = SubscribersKt.subscribeBy(android.support.v4.media.MainThreadSingles.observeOnMain(shareLink.subscribeOn(Schedulers.io()), "deepLinkCreator.createOwnerDeepLink(ownerResponse.value?.photoUrl.orEmpty(), ownerId)\n                .subscribeOn(Schedulers.io())\n                .observeOn(AndroidSchedulers.mainThread())"), new FetchErrorHandler(viewModel), new ShowMessageHandler(viewModel));
                CompositeDisposable compositeDisposable = viewModel.disposables;
                Intrinsics.checkNotNull(compositeDisposable, "compositeDisposable");
                compositeDisposable.add(subscribeBy);
            }
        }
    }
}
