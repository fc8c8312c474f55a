/*
 * Turns four owner-profile layouts into their binding objects and names seven other mappers for
 * the rest. getDataBinder converts the layout id to a local index of 1 to 4, requires a tagged
 * view, and then picks the binding class for that index only if the tag names the same layout. The
 * binding class names do not follow the layout names, so the switch is the only link between them.
 * The static table and the switch labels must stay in step.
 */
package com.welvolin.ownerprofile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletor.hyrecarandroid.R;

import text.Strings;

import java.util.ArrayList;
import java.util.List;

import app.databinding3.CarListBindingImpl;
import app.databinding3.ContainerBindingImpl;
import app.databinding3.OwnerItemBindingImpl;
import app.databinding3.OwnerProfileBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to this module's binding indices.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    // Indices 1 to 4 must equal the case labels in getDataBinder. A layout added here without a
    // matching case falls through to null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_owner_profile, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_owner_listing, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_owner_profile_detail, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_driver, 4);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 7 equals the seven entries. Three of them come from module(...) keyed by package
    // name rather than a direct constructor.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welvolin.authentication.DataBinderMapperImpl());
    result.add(new com.welvolin.deeplink.DataBinderMapperImpl());
    result.add(androidx.databinding.DataBinderMapperImpl.module("com.welvolin.explore_car"));
    result.add(androidx.databinding.DataBinderMapperImpl.module("com.welvolin.uikit"));
    result.add(androidx.databinding.DataBinderMapperImpl.module("com.welvolin.utils"));
    result.add(new com.lanletor.location.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.item_driver gives 4, the tag must be "layout/item_driver_0", and an
    // OwnerItemBindingImpl is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The class is chosen by index, not by name; for example activity_owner_profile builds
      // ContainerBindingImpl. Renaming a layout means changing both the table key and the tag
      // string in its case.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_owner_profile_0".equals(tag)) {
            return new ContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.format("The tag for activity_owner_profile is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/fragment_owner_listing_0".equals(tag)) {
            return new CarListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.format("The tag for fragment_owner_listing is invalid. Received: ", tag));
        }
        case  3: {
          if ("layout/fragment_owner_profile_detail_0".equals(tag)) {
            return new OwnerProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.format("The tag for fragment_owner_profile_detail is invalid. Received: ", tag));
        }
        case  4: {
          if ("layout/item_driver_0".equals(tag)) {
            return new OwnerItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(Strings.format("The tag for item_driver is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  // No merged layouts here; only verifies that the first view is tagged.
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    // Unknown layouts skip the tag check and return null, just as a known one does once its tag is
    // present.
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
