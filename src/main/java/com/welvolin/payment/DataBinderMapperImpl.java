/*
 * Converts the five payment layouts into binding objects and names four other mappers for the
 * rest. The layout id is mapped to a local index through INTERNAL_LAYOUT_ID_LOOKUP. The root view
 * must carry a tag, and that tag must match the layout path before the matching binding is
 * constructed. The binding class names differ from the layout names, so the switch cases carry the
 * pairing. Ids this module does not own produce null.
 */
package com.welvolin.payment;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletor.hyrecarandroid.R;

import app.payment.databinding.CardFormBinding;
import app.payment.databinding.CardItemBinding;
import app.payment.databinding.PaymentMethodsBinding;
import app.payment.databinding.StatePickerDialogBinding;
import app.payment.databinding.ToolbarHostBinding;

import text.Strings;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to this module's binding indices.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    // Indices 1 to 5 must stay positive and must match the case labels below, since
    // SparseIntArray.get reports a missing key as 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_state_picker, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_details, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enter_card, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_list, 5);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 4 equals the four entries. The rentals mapper is constructed directly, while uikit
    // and utils are obtained through module(...) by package name.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welvolin.rentals.DataBinderMapperImpl());
    result.add(androidx.databinding.DataBinderMapperImpl.module("com.welvolin.uikit"));
    result.add(androidx.databinding.DataBinderMapperImpl.module("com.welvolin.utils"));
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.fragment_card_details gives 3, the tag must be
    // "layout/fragment_card_details_0", and a PaymentMethodsBinding is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The null check comes before the switch. A known layout with an untagged view therefore
      // throws RuntimeException, not the IllegalArgumentException reserved for a tag that is
      // present but wrong.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // For example, activity_payment builds ToolbarHostBinding. Each case pairs one layout
          // with one class, and the tag string must be edited together with the table key.
          if ("layout/activity_payment_0".equals(tag)) {
            return new ToolbarHostBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.format("The tag for activity_payment is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/dialog_state_picker_0".equals(tag)) {
            return new StatePickerDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.format("The tag for dialog_state_picker is invalid. Received: ", tag));
        }
        case  3: {
          if ("layout/fragment_card_details_0".equals(tag)) {
            return new PaymentMethodsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.format("The tag for fragment_card_details is invalid. Received: ", tag));
        }
        case  4: {
          if ("layout/fragment_enter_card_0".equals(tag)) {
            return new CardFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.format("The tag for fragment_enter_card is invalid. Received: ", tag));
        }
        case  5: {
          if ("layout/item_card_list_0".equals(tag)) {
            return new CardItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.format("The tag for item_card_list is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  // No merged layouts here; only verifies that the first view is tagged.
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Returns early for an empty array so views[0] below cannot go out of range.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the others in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
