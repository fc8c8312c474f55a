/*
 * Maps the single onboarding fragment layout to FragmentOnboardingBinding and names four other
 * mappers to consult for any other layout. A layout id is first turned into a local index through
 * INTERNAL_LAYOUT_ID_LOOKUP. The view tag is then checked against the expected string before the
 * binding is built. An unknown id returns null, an untagged view throws RuntimeException, and a
 * wrong tag throws IllegalArgumentException.
 */
package com.welvolin.onboarding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletor.hyrecarandroid.R;

import text.StringConcat;

import java.util.ArrayList;
import java.util.List;

import onboardingbinding.FragmentOnboardingBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to this module's binding indices.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    // The value 1 pairs with case 1 below; it must stay positive because 0 means "absent".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding, 1);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 4 equals the four mappers added.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welvolin.uikit.DataBinderMapperImpl());
    result.add(new com.welvolin.utils.DataBinderMapperImpl());
    result.add(new com.lanletor.location.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.fragment_onboarding gives 1, the tag must be
    // "layout/fragment_onboarding_0", and the result is a FragmentOnboardingBinding. Any other id
    // gives 0 and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/fragment_onboarding_0".equals(tag)) {
            return new FragmentOnboardingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringConcat.concat("The tag for fragment_onboarding is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  // No merged layouts here; only verifies that the first view is tagged.
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Guards views[0] below against an empty array.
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
