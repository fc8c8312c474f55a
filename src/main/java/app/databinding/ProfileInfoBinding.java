/*
 * Abstract data-binding holder for the profile summary screen. It keeps text views for email,
 * phone, name, birthday, city and title, plus the avatar image, the tappable profile row and the
 * bound ProfileViewModel; ProfileInfoBindingImpl fills these from its bindings array and
 * implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvolin.profile.ProfileViewModel;

public abstract class ProfileInfoBinding extends ViewDataBinding {
  public final TextView emailText;

  public final TextView phoneText;

  public final TextView nameText;

  public final TextView birthdayText;

  public final TextView cityText;

  public final ImageView avatarImage;

  public final TextView titleText;

  public final RelativeLayout profileLayout;

  public ProfileViewModel mViewModel;

  public ProfileInfoBinding(Object _bindingComponent, View _root,
      TextView emailText, TextView phoneText, TextView nameText, TextView birthdayText,
      TextView cityText, ImageView avatarImage, TextView titleText, RelativeLayout profileLayout) {
    // Five observable-field slots, one for each LiveData the implementation watches: email,
    // birthday, city, name and phone at ids 0 to 4.
    super(_bindingComponent, _root, 5);
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.nameText = nameText;
    this.birthdayText = birthdayText;
    this.cityText = cityText;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.profileLayout = profileLayout;
  }

  public abstract void setViewModel(ProfileViewModel viewModel);
}
