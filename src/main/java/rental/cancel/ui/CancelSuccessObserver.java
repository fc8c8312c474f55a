/*
 * Observer for successResult that renders the detail text into the fragment's detailText view. The
 * customer-support phrase inside it is made bold and clickable with a RentalCancelSpan built from
 * the view model and fragment. The fragment's binding must already exist when a value arrives.
 */
package rental.cancel.ui;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;

import androidx.lifecycle.Observer;

import app.binding.AbstractCancelSuccessBinding;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.rentals.cancel.RentalCancelFragment;
import com.welvolin.rentals.cancel.model.CancelRentalSuccess;

import kotlin.text.StringsKt;

public final class CancelSuccessObserver implements Observer {
    public final RentalCancelFragment fragment;
    public final CancelSuccessViewModel viewModel;

    public CancelSuccessObserver(RentalCancelFragment fragment, CancelSuccessViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object object) {
        CancelRentalSuccess success = (CancelRentalSuccess) object;
        RentalCancelFragment.Companion companion = RentalCancelFragment.Companion;
        SpannableString text = new SpannableString(success.getDetailText());
        // Bold the customer support part of the detail text and make it clickable
        int start = StringsKt.indexOf(success.getDetailText(), success.getCustomerSupportText(), 0, true);
        // The span is exclusive at both ends, so typed text would not extend it.
        text.setSpan(new StyleSpan(Typeface.BOLD), start, success.getCustomerSupportText().length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The lookup ignores case and takes the first match; if the support text does not occur,
        // start is -1 and the span calls throw. Example: detail "Call Support now" with "support"
        // gives start 5, end 12.
        text.setSpan(new RentalCancelSpan(this.viewModel, this.fragment), start, success.getCustomerSupportText().length() + start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbstractCancelSuccessBinding binding = this.fragment.binding;
        HeapInternal.suppress_android_widget_TextView_setText(binding.detailText, text);
        // Without LinkMovementMethod the TextView does not pass taps on to its ClickableSpans.
        this.fragment.binding.detailText.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
