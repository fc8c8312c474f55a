/*
 * Clickable span for the "Customer Support" link on the resubmit driver license screen. A tap is
 * first captured for Heap analytics, and then the router held by the view model opens a help
 * article.
 */
package app.zalrivel;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.zalrivel.dl.ResubmitDriverLicenseFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ContactSupportSpan extends ClickableSpan {
  public final ResubmitDriverLicenseFragment fragment;
  public final DriverLicenseViewModel viewModel;

  public ContactSupportSpan(DriverLicenseViewModel driverLicenseViewModel, ResubmitDriverLicenseFragment resubmitDriverLicenseFragment) {
    this.viewModel = driverLicenseViewModel;
    this.fragment = resubmitDriverLicenseFragment;
  }

  public void onClick(View view) {
    HeapInternal.capture_android_text_style_ClickableSpan_onClick(this, view);
    Intrinsics.checkNotNullParameter(view, "widget");
    DriverLicenseViewModel model = this.viewModel;
    // requireActivity throws IllegalStateException when the fragment is not attached, so a tap at
    // that point fails before the article opens.
    FragmentActivity requireActivity = this.fragment.requireActivity();
    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
    model.repository.showHelpArticle();
  }
}
