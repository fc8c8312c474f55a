package com.welvolin.authentication;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletor.hyrecarandroid.R;

import java.util.ArrayList;
import java.util.List;

import app.signup.ui.GoogleSignupBinding;
import app.signup.ui.ForgotPasswordBindingImpl;
import app.signup.ui.ImageButtonBindingImpl;
import app.signup.ui.LoginFormBinding;
import app.signup.ui.LoginOptionsBinding;
import app.signup.ui.OtpBinding;
import app.signup.ui.PhoneUpdateBinding;
import app.signup.ui.ProgressBindingImpl;
import app.signup.ui.RideshareBinding;
import app.signup.ui.SignUpContactBindingImpl;
import app.signup.ui.SignUpNameBindingImpl;
import app.signup.ui.SignUpPasswordBindingImpl;
import app.signup.ui.SuccessBinding;
import app.signup.ui.ToolbarBindingImpl;
import app.signup.ui.VideoIntroBindingImpl;

/**
 * The authentication module's mapper: resolves its layouts (sign-in host, login options, email
 * login, sign-up steps, phone verification) to their bindings; other layouts fall through to null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to this module's binding indices; 0 (the SparseIntArray default)
  // means another module's layout.
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authentication, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_verif, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_op, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_edit, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_otp, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_thank_you, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_name, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_info, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up_password, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_social_login, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rideshare_service, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signup_op, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome, 15);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own "layout/<name>_0" tag.
      switch (localizedLayoutId) {
        case 1:
          if ("layout/activity_authentication_0".equals(tag)) {
            return new ToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_authentication is invalid. Received: " + tag);
        case 2:
          if ("layout/activity_phone_verif_0".equals(tag)) {
            return new ImageButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_verif is invalid. Received: " + tag);
        case 3:
          if ("layout/fragment_login_0".equals(tag)) {
            return new LoginFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        case 4:
          if ("layout/fragment_login_op_0".equals(tag)) {
            return new LoginOptionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_op is invalid. Received: " + tag);
        case 5:
          if ("layout/fragment_phone_edit_0".equals(tag)) {
            return new PhoneUpdateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_edit is invalid. Received: " + tag);
        case 6:
          if ("layout/fragment_phone_otp_0".equals(tag)) {
            return new OtpBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_otp is invalid. Received: " + tag);
        case 7:
          if ("layout/fragment_phone_thank_you_0".equals(tag)) {
            return new SuccessBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_thank_you is invalid. Received: " + tag);
        case 8:
          if ("layout/fragment_sign_up_name_0".equals(tag)) {
            return new SignUpNameBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_name is invalid. Received: " + tag);
        case 9:
          if ("layout/fragment_sign_up_info_0".equals(tag)) {
            return new SignUpContactBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_info is invalid. Received: " + tag);
        case 10:
          if ("layout/fragment_sign_up_password_0".equals(tag)) {
            return new SignUpPasswordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up_password is invalid. Received: " + tag);
        case 11:
          if ("layout/fragment_forgot_password_0".equals(tag)) {
            return new ForgotPasswordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
        case 12:
          if ("layout/fragment_social_login_0".equals(tag)) {
            return new ProgressBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_social_login is invalid. Received: " + tag);
        case 13:
          if ("layout/fragment_rideshare_service_0".equals(tag)) {
            return new RideshareBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rideshare_service is invalid. Received: " + tag);
        case 14:
          if ("layout/fragment_signup_op_0".equals(tag)) {
            return new GoogleSignupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signup_op is invalid. Received: " + tag);
        case 15:
          if ("layout/fragment_welcome_0".equals(tag)) {
            return new VideoIntroBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // No layout here is bound from several roots.
    return null;
  }
}
