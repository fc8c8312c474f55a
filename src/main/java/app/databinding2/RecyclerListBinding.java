/*
 * Holds a single RecyclerView and a BookingViewModel slot for a list layout; subclasses implement
 * setViewModel, and the base allows five observable local fields.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import booking.BookingViewModel;

public abstract class RecyclerListBinding extends ViewDataBinding {
  public BookingViewModel viewModel;

  public final RecyclerView recyclerView;

  public RecyclerListBinding(final Object _bindingComponent, final View _root,
      final RecyclerView recyclerView) {
    super(_bindingComponent, _root, 5);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(final BookingViewModel viewModel);
}
