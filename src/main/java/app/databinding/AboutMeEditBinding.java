/*
 * Abstract data-binding view holder for an about-me edit screen: it keeps the text input, progress
 * bar and save button that AboutMeEditBindingImpl passes in, plus the ProfileViewModel which that
 * subclass binds through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.welvolin.profile.ProfileViewModel;

public abstract class AboutMeEditBinding extends ViewDataBinding {
  public final EditText aboutMeInput;

  public final ProgressBar loadingIndicator;

  public final MaterialButton saveButton;

  public ProfileViewModel mViewModel;

  public AboutMeEditBinding(Object _bindingComponent, View _root,
      EditText aboutMeInput, ProgressBar loadingIndicator, MaterialButton saveButton) {
    // Reserves two observable-field slots, matching the two LiveData registrations the
    // implementation makes at ids 0 and 1.
    super(_bindingComponent, _root, 2);
    this.aboutMeInput = aboutMeInput;
    this.loadingIndicator = loadingIndicator;
    this.saveButton = saveButton;
  }

  public abstract void setViewModel(ProfileViewModel viewModel);
}
