/*
 * Abstract data-binding holder for the profile settings screen that holds only the bound
 * ProfileViewModel, with a single super slot for one observed value.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welvolin.profile.ProfileViewModel;

public abstract class ProfileSettingsBinding extends ViewDataBinding {
  public ProfileViewModel mViewModel;

  public ProfileSettingsBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 1);
  }

  public abstract void setViewModel(ProfileViewModel viewModel);
}
