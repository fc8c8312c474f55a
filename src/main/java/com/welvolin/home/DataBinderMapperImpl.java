/*
 * Resolves the home screen layout to its binding object and lists the mappers of other modules to
 * consult for layouts it does not know. getDataBinder looks the layout id up in
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag, and builds ActivityHomeBinding only when
 * the tag matches. Ids missing from the table yield null. The static block fills the table once,
 * before any method can read it.
 */
package com.welvolin.home;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletor.hyrecarandroid.R;

import homebinding.ActivityHomeBinding;

import text.Strings;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to this module's binding indices.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    // Index 1 must match the case label in getDataBinder. Indices start at 1 because
    // SparseIntArray.get returns 0 for an absent key, and 0 is read as "not this module's layout".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, 1);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Initial capacity 12 equals the twelve mappers added below, so the list never resizes.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welvolin.authentication.DataBinderMapperImpl());
    result.add(new com.welvolin.chat.DataBinderMapperImpl());
    result.add(new com.welvolin.cynodor.DataBinderMapperImpl());
    result.add(new com.welvolin.explore_car.DataBinderMapperImpl());
    result.add(new com.welvolin.onboarding.DataBinderMapperImpl());
    result.add(new com.welvolin.profile.DataBinderMapperImpl());
    result.add(new com.welvolin.rentals.DataBinderMapperImpl());
    result.add(new com.welvolin.tos.DataBinderMapperImpl());
    result.add(new com.welvolin.uikit.DataBinderMapperImpl());
    result.add(new com.welvolin.utils.DataBinderMapperImpl());
    result.add(new com.lanletor.location.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layout from another module returns 0 here, skips the whole block and reaches the final
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The expected tag is the layout path plus a "_0" suffix. A view whose tag differs
          // throws instead of being bound to the wrong class.
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.format("The tag for activity_home is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  // No merged layouts here; only verifies that the first view is tagged.
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // An empty array returns null before views[0] could throw ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
