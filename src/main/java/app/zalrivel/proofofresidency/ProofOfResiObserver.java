/*
 * One LiveData observer class serves two unrelated callers, chosen by switchId. Case 0 renders
 * proof-of-residency screen data into a ResubmitProofOfResiFragment: it joins the description and
 * detail lists into spannables, bolds chosen entries, attaches link spans that route through the
 * view model and installs the results on the fragment's binding. Any other id records on an
 * AppModel whether deep linking is enabled and forwards the status to a MediatorLiveData.
 */
package app.zalrivel.proofofresidency;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import accountui.AppModel;

import app.model.DeepLinkStatus;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.zalrivel.model.ProofOfResiInsRemote;
import com.welvolin.zalrivel.proofofresi.ResubmitProofOfResiFragment;

import kotlin.jvm.internal.Intrinsics;

import zalrivel.binding.ProofOfResiBinding;

import kotlin.collections.CollectionsKt;

import spans.SpanUtils;

public final class ProofOfResiObserver implements Observer {
    /**
     * 0 selects the proof-of-residency renderer; any other value selects the deep-link branch.
     */
    public final int switchId;
    /**
     * The enclosing object: the fragment for case 0, otherwise the AppModel.
     */
    public final Object owner;
    /**
     * Second captured value: the view model for case 0, otherwise the result MediatorLiveData.
     */
    public final Object captured;

    public ProofOfResiObserver(Object obj, Object obj2, int i) {
        this.switchId = i;
        this.owner = obj;
        this.captured = obj2;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.switchId;
        Object obj2 = this.owner;
        Object obj3 = this.captured;
        switch (i) {
            case 0:
                ResubmitProofOfResiFragment resubmitProofOfResiFragment = (ResubmitProofOfResiFragment) obj2;
                ProofOfResiViewModel proofOfResiViewModel = (ProofOfResiViewModel) obj3;
                ProofOfResiInsRemote proofOfResiInsRemote = (ProofOfResiInsRemote) obj;
                ResubmitProofOfResiFragment.Companion companion = ResubmitProofOfResiFragment.Companion;
                Intrinsics.checkParameterIsNotNull(resubmitProofOfResiFragment, "this$0");
                Intrinsics.checkParameterIsNotNull(proofOfResiViewModel, "$viewModel");
                // Entries are trimmed of spaces and joined with single spaces, with no limit (-1).
                // For example, ["We need", " proof "] gives "We need proof".
                SpannableString spannableString = new SpannableString(CollectionsKt.joinToString(proofOfResiInsRemote.getDescriptionList(), " ", "", "", -1, "...", DescriptionSplitter.INSTANCE));
                // The list needs at least two entries or get(1) throws; the raw, untrimmed entry
                // is the text passed for bolding.
                Object obj4 = proofOfResiInsRemote.getDescriptionList().get(1);
                Intrinsics.checkExpressionValueIsNotNull(obj4, "it.descriptionList[1]");
                SpanUtils.setBoldText(spannableString, (String) obj4);
                SpanUtils.setLinkText(spannableString, proofOfResiInsRemote.getSupportTextTitle(), new SupportTextSpan(proofOfResiViewModel, resubmitProofOfResiFragment));
                ProofOfResiBinding proofOfResiBinding = resubmitProofOfResiFragment.binding;
                // If the fragment's binding has not been set, this throws
                // UninitializedPropertyAccessException.
                if (proofOfResiBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                HeapInternal.suppress_android_widget_TextView_setText(proofOfResiBinding.errorView.descriptionText, spannableString);
                ProofOfResiBinding proofOfResiBinding2 = resubmitProofOfResiFragment.binding;
                if (proofOfResiBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // LinkMovementMethod lets the ClickableSpan in this text receive taps.
                proofOfResiBinding2.errorView.descriptionText.setMovementMethod(LinkMovementMethod.getInstance());
                SpannableString spannableString2 = new SpannableString(SpanUtils.combine(CollectionsKt.joinToString(proofOfResiInsRemote.getDetailTextList(), " ", "", "", -1, "...", DetailTextSplitter.INSTANCE), proofOfResiInsRemote.getProofOfResidencyText()));
                // Bolding entries 1 and 5 requires the detail list to hold at least six entries.
                Object obj5 = proofOfResiInsRemote.getDetailTextList().get(1);
                Intrinsics.checkExpressionValueIsNotNull(obj5, "it.detailTextList[1]");
                SpanUtils.setBoldText(spannableString2, (String) obj5);
                Object obj6 = proofOfResiInsRemote.getDetailTextList().get(5);
                Intrinsics.checkExpressionValueIsNotNull(obj6, "it.detailTextList[5]");
                SpanUtils.setBoldText(spannableString2, (String) obj6);
                // The proof-of-residency text becomes a link that opens the help article through
                // ClickableLinkSpan.
                SpanUtils.setLinkText(spannableString2, proofOfResiInsRemote.getProofOfResidencyText(), new ClickableLinkSpan(proofOfResiViewModel));
                ProofOfResiBinding proofOfResiBinding3 = resubmitProofOfResiFragment.binding;
                if (proofOfResiBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                HeapInternal.suppress_android_widget_TextView_setText(proofOfResiBinding3.detailTitle, spannableString2);
                ProofOfResiBinding proofOfResiBinding4 = resubmitProofOfResiFragment.binding;
                if (proofOfResiBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                proofOfResiBinding4.detailTitle.setMovementMethod(LinkMovementMethod.getInstance());
                return;
            default:
                AppModel appModel = (AppModel) obj2;
                MutableLiveData result = (MediatorLiveData) obj3;
                DeepLinkStatus deepLinkStatus = (DeepLinkStatus) obj;
                Intrinsics.checkParameterIsNotNull(appModel, "this$0");
                Intrinsics.checkParameterIsNotNull(result, "$result");
                // Only DeepLinkEnabled counts as enabled; any other status, including null, sets
                // the flag to false before the status is forwarded.
                appModel.deepLinkEnabled = deepLinkStatus instanceof DeepLinkStatus.DeepLinkEnabled;
                result.setValue(deepLinkStatus);
                return;
        }
    }
}
