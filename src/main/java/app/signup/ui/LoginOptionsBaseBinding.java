/*
 * Abstract base that holds the three login-option cards and the current LoginOptionsViewModel, and
 * leaves setLoginOptionsViewModel for a subclass to implement.
 */
package app.signup.ui;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.auth.di2.LoginOptionsViewModel;

public abstract class LoginOptionsBaseBinding extends ViewDataBinding {
   public LoginOptionsViewModel mLoginOptions;
   public final CardView cardEmailLogin;
   public final CardView cardFacebookLogin;
   public final CardView cardGoogleLogin;

   public LoginOptionsBaseBinding(Object bindingComponent, View root, CardView cardEmailLogin, CardView cardFacebookLogin, CardView cardGoogleLogin) {
      // The zero tells ViewDataBinding that this layout observes no LiveData or observable fields.
      super(bindingComponent, root, 0);
      this.cardEmailLogin = cardEmailLogin;
      this.cardFacebookLogin = cardFacebookLogin;
      this.cardGoogleLogin = cardGoogleLogin;
   }

   public abstract void setLoginOptionsViewModel(LoginOptionsViewModel viewModel);
}
