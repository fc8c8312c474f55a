/*
 * Tells Android data binding which binding class to create for each of this module's layouts. A
 * static table maps each layout resource id to a local constant. getDataBinder uses that constant
 * to pick a case, checks the root view's tag against the expected "layout/<name>_0" string and
 * constructs the matching binding. Layouts missing from the table yield null, and
 * collectDependencies lists the mappers of other modules.
 */
package com.welvolin.profile;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletor.hyrecarandroid.R;

import app.databinding.AboutMeEditBindingImpl;
import app.databinding.FrameLayoutBindingBaseImpl;
import app.databinding.FrameLayoutBindingImpl;
import app.databinding.GigConnectIntroBindingImpl;
import app.databinding.PhoneNumberBinding;
import app.databinding.ProfileBinding;
import app.databinding.ProfileInfoBindingImpl;
import app.databinding.ProfileItemBindingImpl;
import app.databinding.ProfileNotificationBindingImpl;
import app.databinding.ProfileSettingsBindingImpl;
import app.databinding.ToolbarBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 and stay distinct, because SparseIntArray.get returns 0 for an absent key
   * and getDataBinder treats 0 as not handled.
   */
  private static final int LAYOUT_ACTIVITYARGYLE = 1;

  private static final int LAYOUT_ACTIVITYDELMYACCOUNT = 2;

  private static final int LAYOUT_FRAGMENTARGYLE = 3;

  private static final int LAYOUT_FRAGMENTDELMYACC = 4;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSETTINGS = 5;

  private static final int LAYOUT_FRAGMENTPROFILEDETAIL = 6;

  private static final int LAYOUT_FRAGMENTSETTINGS = 7;

  private static final int LAYOUT_FRAGMENTUPDATEABOUT = 8;

  private static final int LAYOUT_FRAGMENTUPDATEPHONE = 9;

  private static final int LAYOUT_FRAGMENTUSERPROFILE = 10;

  private static final int LAYOUT_PROFILEROW = 11;

  /**
   * Keyed by R.layout id and valued by the constants above; sized for the eleven entries filled in
   * the static block.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(11);

  static {
    // Binding class names do not follow layout names: activity_belsaro maps to constant 1, whose
    // case builds FrameLayoutBindingImpl.
    layoutIds.put(R.layout.activity_belsaro, LAYOUT_ACTIVITYARGYLE);
    layoutIds.put(R.layout.activity_del_my_account, LAYOUT_ACTIVITYDELMYACCOUNT);
    layoutIds.put(R.layout.fragment_belsaro, LAYOUT_FRAGMENTARGYLE);
    layoutIds.put(R.layout.fragment_del_my_acc, LAYOUT_FRAGMENTDELMYACC);
    layoutIds.put(R.layout.fragment_notification_settings, LAYOUT_FRAGMENTNOTIFICATIONSETTINGS);
    layoutIds.put(R.layout.fragment_profile_detail, LAYOUT_FRAGMENTPROFILEDETAIL);
    layoutIds.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    layoutIds.put(R.layout.fragment_update_about, LAYOUT_FRAGMENTUPDATEABOUT);
    layoutIds.put(R.layout.fragment_update_phone, LAYOUT_FRAGMENTUPDATEPHONE);
    layoutIds.put(R.layout.fragment_user_profile, LAYOUT_FRAGMENTUSERPROFILE);
    layoutIds.put(R.layout.profile_row, LAYOUT_PROFILEROW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.profile_row gives 11, so the view's tag must equal "layout/profile_row_0"
    // and a ProfileItemBindingImpl is returned. A layout not in the table gives 0 and falls
    // through to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked only once the layout is known, so views of other layouts may be
      // untagged. A known layout with no tag throws RuntimeException rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its exact _0 tag; any other tag throws IllegalArgumentException
      // naming the received value.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYARGYLE: {
          if ("layout/activity_belsaro_0".equals(tag)) {
            return new FrameLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_belsaro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDELMYACCOUNT: {
          if ("layout/activity_del_my_account_0".equals(tag)) {
            return new FrameLayoutBindingBaseImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_del_my_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARGYLE: {
          if ("layout/fragment_belsaro_0".equals(tag)) {
            return new GigConnectIntroBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_belsaro is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELMYACC: {
          if ("layout/fragment_del_my_acc_0".equals(tag)) {
            return new ToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_del_my_acc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONSETTINGS: {
          if ("layout/fragment_notification_settings_0".equals(tag)) {
            return new ProfileNotificationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEDETAIL: {
          if ("layout/fragment_profile_detail_0".equals(tag)) {
            return new ProfileInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new ProfileSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATEABOUT: {
          if ("layout/fragment_update_about_0".equals(tag)) {
            return new AboutMeEditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATEPHONE: {
          if ("layout/fragment_update_phone_0".equals(tag)) {
            return new PhoneNumberBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERPROFILE: {
          if ("layout/fragment_user_profile_0".equals(tag)) {
            return new ProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEROW: {
          if ("layout/profile_row_0".equals(tag)) {
            return new ProfileItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for profile_row is invalid. Received: " + tag);
        }
      }
    }
    // Every switch case returns or throws, so only ids missing from layoutIds, or mapped to a
    // value outside 1 to 11, reach here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // An empty array returns null before the table is consulted, so views[0] below always exists.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // For a known layout this overload only checks that the first view has a tag. It then returns
    // null either way, since no case here builds a binding from several root views.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list of four freshly created mappers on each call: the androidx base adapters
    // plus three other welvolin modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welvolin.authentication.DataBinderMapperImpl());
    result.add(new com.welvolin.uikit.DataBinderMapperImpl());
    result.add(new com.welvolin.utils.DataBinderMapperImpl());
    return result;
  }
}
