/*
 * Renders a driving-history response into the resubmit screen each time an observed value arrives.
 * It fills the description text with a support link, the detail title with bold parts and a help
 * link, and sets the footer button's click handler. Each value must be a DrivingHisInsRemote, the
 * type that RemoteDataHandler and ScreenErrorHandler post to ResubmitViewModel.remoteData. The
 * fragment's view binding must already be assigned when a value arrives.
 */
package app.aldenex;

import spans.SpanUtils;
import kotlin.collections.CollectionsKt;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;

import androidx.lifecycle.Observer;

import app.ui.events.ClickListener;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.zalrivel.drivinghis.ResubmitDrivingHisFragment;
import com.welvolin.zalrivel.model.DrivingHisInsRemote;

import kotlin.jvm.internal.Intrinsics;

import zalrivel.binding.DrivingHisInsBinding;

public final class DescriptionBinder implements Observer {
    public final ResubmitDrivingHisFragment fragment;
    public final ResubmitViewModel viewModel;

    public DescriptionBinder(ResubmitDrivingHisFragment fragment, ResubmitViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object data) {
        ResubmitDrivingHisFragment fragment = this.fragment;
        ResubmitViewModel viewModel = this.viewModel;
        DrivingHisInsRemote it = (DrivingHisInsRemote) data;
        ResubmitDrivingHisFragment.Companion companion = ResubmitDrivingHisFragment.Companion;
        // Fails fast if either captured reference is null, before any view is touched.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
        // Each item is trimmed of spaces by DescriptionTrimmer, and the items are joined with
        // single spaces; for example [" Your ", "docs "] gives "Your docs". A limit of -1 means no
        // item is cut, so the "..." marker is never added.
        String desc = CollectionsKt.joinToString(it.getDescriptionList(), " ", "", "", -1, "...", DescriptionTrimmer.INSTANCE);
        SpannableString spannableString = new SpannableString(desc);
        String supportTextTitle = it.getSupportTextTitle();
        SupportLinkListener supportLinkListener = new SupportLinkListener(viewModel, fragment);
        // Turns the support title, where it occurs inside the joined text, into a clickable span
        // handled by SupportLinkListener.
        SpanUtils.setLinkText(spannableString, supportTextTitle, supportLinkListener);
        DrivingHisInsBinding binding = fragment.binding;
        // A null binding throws here instead of updating views, so values must not arrive before
        // the fragment assigns its binding.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        HeapInternal.suppress_android_widget_TextView_setText(binding.errorView.descriptionText, spannableString);
        DrivingHisInsBinding binding1 = fragment.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Without LinkMovementMethod the TextView does not pass touches to its clickable spans, so
        // the link would not respond.
        binding1.errorView.descriptionText.setMovementMethod(LinkMovementMethod.getInstance());
        String str = CollectionsKt.joinToString(it.getDetailTextList(), " ", "", "", -1, "...", DetailTextTrimmer.INSTANCE);
        SpannableString spannableString2 = new SpannableString(SpanUtils.combine(str, it.getDriverHistoryText()));
        // Indexes 0 and 6 are read directly, so the detail list needs at least seven items. With
        // fewer, IndexOutOfBoundsException is thrown after the description is already shown, and
        // the detail title and footer stay unchanged.
        Object detailTextList = it.getDetailTextList().get(0);
        Intrinsics.checkNotNullExpressionValue(detailTextList, "it.detailTextList[0]");
        String str2 = (String) detailTextList;
        SpanUtils.setBoldText(spannableString2, str2);
        Object detailTextList2 = it.getDetailTextList().get(6);
        Intrinsics.checkNotNullExpressionValue(detailTextList2, "it.detailTextList[6]");
        String str3 = (String) detailTextList2;
        SpanUtils.setBoldText(spannableString2, str3);
        String driverHistoryText = it.getDriverHistoryText();
        ViewModelLinkSpan viewModelLinkSpan = new ViewModelLinkSpan(viewModel);
        // The driver history text becomes a link that opens the help article through
        // ViewModelLinkSpan.
        SpanUtils.setLinkText(spannableString2, driverHistoryText, viewModelLinkSpan);
        DrivingHisInsBinding binding2 = fragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        HeapInternal.suppress_android_widget_TextView_setText(binding2.detailTitle, spannableString2);
        DrivingHisInsBinding binding3 = fragment.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding3.detailTitle.setMovementMethod(LinkMovementMethod.getInstance());
        DrivingHisInsBinding binding4 = fragment.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Setting the listener on every change replaces the one from the previous value instead of
        // adding another.
        binding4.footerButton.setOnClickListener(new ClickListener(viewModel, fragment, 2));
    }
}
