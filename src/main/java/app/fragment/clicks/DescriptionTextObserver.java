/*
 * Shows the car description each time the observed value changes. It sets the text, then compares
 * the line count with the view model's limit. Longer text is clamped and the contact button is
 * shown. Shorter text hides the button, and blank text is replaced by the offer's default details
 * text.
 */
package app.fragment.clicks;

import android.view.View;

import androidx.lifecycle.Observer;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.booking_flow.car_detail.views.CarDetailFragment;

import cardetail.CarDetailViewModel;
import kotlin.text.StringsKt;

/**
 * Shows the car description, collapsing it when it exceeds the allowed line count.
 */
public final class DescriptionTextObserver implements Observer {
  public final CarDetailFragment fragment;

  public final CarDetailViewModel viewModel;

  public DescriptionTextObserver(CarDetailFragment fragment, CarDetailViewModel viewModel) {
    this.fragment = fragment;
    this.viewModel = viewModel;
  }

  @Override
  public final void onChanged(Object value) {
    String text = (String) value;
    HeapInternal.suppress_android_widget_TextView_setText(fragment.binding.carDescriptionText, text);
    // getLineCount returns 0 while the view has no layout, and that sends the text down the else
    // branch.
    int lineCount = fragment.binding.carDescriptionText.getLineCount();
    int maxLines = viewModel.maxDescriptionLines;
    if (lineCount > maxLines) {
      fragment.binding.carDescriptionText.setMaxLines(maxLines);
      fragment.binding.contactButton.setVisibility(View.VISIBLE);
      fragment.setCollapsed(true);
    } else {
      fragment.binding.contactButton.setVisibility(View.GONE);
      // isBlank is true for empty or whitespace-only text, so only such text gets the default.
      if (StringsKt.isBlank(text)) {
        HeapInternal.suppress_android_widget_TextView_setText(fragment.binding.carDescriptionText, viewModel.offerDetails.getDetails_default_text());
      }
    }
  }
}
