/*
 * Renders driver license instructions each time new remote data arrives. It joins the description
 * words and the detail words with single spaces, bolds the second entry of each, makes "Customer
 * Support" in the description a ContactSupportSpan link, and writes both into the fragment's
 * binding views.
 */
package app.zalrivel;

import android.text.SpannableString;
import android.text.method.LinkMovementMethod;

import androidx.lifecycle.Observer;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.zalrivel.dl.ResubmitDriverLicenseFragment;
import com.welvolin.zalrivel.model.DriverLicenseInsRemote;

import kotlin.collections.CollectionsKt;

import spans.SpanUtils;

public final class DriverLicenseObserver implements Observer {
  public final ResubmitDriverLicenseFragment fragment;
  public final DriverLicenseViewModel viewModel;

  public DriverLicenseObserver(ResubmitDriverLicenseFragment resubmitDriverLicenseFragment, DriverLicenseViewModel driverLicenseViewModel) {
    this.fragment = resubmitDriverLicenseFragment;
    this.viewModel = driverLicenseViewModel;
  }

  public void onChanged(Object obj) {
    DriverLicenseInsRemote remote = (DriverLicenseInsRemote) obj;
    // Joins the words, styles the second one and links "Customer Support".
    SpannableString description = new SpannableString(CollectionsKt.joinToString(remote.getDescriptionList(), " ", "", "", -1, "...", DescriptionSplitter.INSTANCE));
    // Both lists need at least two entries, or get(1) throws IndexOutOfBoundsException.
    SpanUtils.setBoldText(description, remote.getDescriptionList().get(1));
    SpanUtils.setLinkText(description, "Customer Support", new ContactSupportSpan(this.viewModel, this.fragment));
    HeapInternal.suppress_android_widget_TextView_setText(this.fragment.binding.infoLayout.descriptionText, description);
    // LinkMovementMethod lets the TextView pass taps on to the clickable span.
    this.fragment.binding.infoLayout.descriptionText.setMovementMethod(LinkMovementMethod.getInstance());
    SpannableString details = new SpannableString(CollectionsKt.joinToString(remote.getDetailTextList(), " ", "", "", -1, "...", DetailTextSplitter.INSTANCE));
    SpanUtils.setBoldText(details, remote.getDetailTextList().get(1));
    HeapInternal.suppress_android_widget_TextView_setText(this.fragment.binding.detailText, details);
  }
}
