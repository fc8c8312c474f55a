/*
 * Binds the login-options screen: the three cards each get a click callback, and the cards'
 * visibility and labels come from the view model's loginOptions object. A click on the Google or
 * Facebook card starts an ACTION_VIEW activity for a social sign-in URI. A click on the email card
 * asks the view model's navigator to open the email login. Each of these paths also reports to
 * authAnalytics. mDirtyFlags uses bit 1 for a new view model and bit 2 for a full rebind;
 * executeBindings copies and clears them and acts on each bit.
 */
package app.signup.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import app.binding2.TextViewBindings;
import app.callback.ClickCallback;
import app.support3.SocialAuthUrlBuilder;
import app.support3.SocialType;
import app.auth.di2.LoginOptionsViewModel;
import com.lanletor.coremodule.db.LoginOptionsRemote;
import com.lanletor.hyrecarandroid.R;

public final class LoginOptionsBinding extends LoginOptionsBaseBinding implements ClickCallback.ClickHandlerListener {
   public final TextView emailLoginText;
   public final TextView facebookLoginText;
   public final TextView googleLoginText;
   public long mDirtyFlags = -1L;
   public final ClickCallback mEmailCardCallback;
   public final ClickCallback mFacebookCardCallback;
   public final ClickCallback mGoogleCardCallback;

   public LoginOptionsBinding(DataBindingComponent bindingComponent, View root) {
      // No views are found by id alone here, so all seven slots come from binding tags, with the
      // root in slot 0.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
   }

   private LoginOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The slots pair each card with its label: 1 and 2 are Google, 3 and 4 Facebook, 5 and 6
      // email.
      super(bindingComponent, root, (CardView)bindings[5], (CardView)bindings[3], (CardView)bindings[1]);
      this.cardEmailLogin.setTag((Object)null);
      this.cardFacebookLogin.setTag((Object)null);
      this.cardGoogleLogin.setTag((Object)null);
      ((LinearLayout)bindings[0]).setTag((Object)null);
      this.googleLoginText = (TextView)bindings[2];
      this.googleLoginText.setTag((Object)null);
      this.facebookLoginText = (TextView)bindings[4];
      this.facebookLoginText.setTag((Object)null);
      this.emailLoginText = (TextView)bindings[6];
      this.emailLoginText.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      // These numbers are the sourceId values that onClick branches on: 1 is Google, 2 Facebook
      // and 3 email.
      this.mEmailCardCallback = new ClickCallback(this, 3);
      this.mGoogleCardCallback = new ClickCallback(this, 1);
      this.mFacebookCardCallback = new ClickCallback(this, 2);
      this.invalidateAll();
   }

   /**
    * Each branch does nothing while no view model is set, and an unknown sourceId does nothing at
    * all. The social branches use the view model only for the analytics call; the URI depends on
    * SocialType alone.
    */
   @Override
   public final void onClick(int sourceId, View view) {
      if(sourceId != 1) {
         if(sourceId != 2) {
            if(sourceId == 3) {
               LoginOptionsViewModel viewModel = this.mLoginOptions;
               if(viewModel != null) {
                  viewModel.internalNavigator.openEmailLogin();
                  viewModel.authAnalytics.signupFailed();
               }
            }
         } else {
            LoginOptionsViewModel viewModel = this.mLoginOptions;
            if(viewModel != null) {
               openSocialLogin(view, SocialType.FACEBOOK);
               viewModel.authAnalytics.googleLoginClicked();
            }
         }
      } else {
         LoginOptionsViewModel viewModel = this.mLoginOptions;
         if(viewModel != null) {
            openSocialLogin(view, SocialType.GOOGLE);
            viewModel.authAnalytics.screenViewed();
         }
      }
   }

   /**
    * Social sign-in runs in the browser; it returns to the authentication activity through the
    * fbauth redirect, which its navigator hands to the social-login screen.
    */
   private static void openSocialLogin(View view, SocialType socialType) {
      Uri uri = new SocialAuthUrlBuilder().buildAuthUri(socialType);
      // startActivity throws ActivityNotFoundException when no activity handles ACTION_VIEW for
      // the URI.
      view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
   }

   /**
    * With no view model or no loginOptions, both show flags stay false and are passed to
    * setVisible, and all three labels get null; the email card has no visibility binding. Example:
    * a new view model alone sets the flags to 1, so labels and visibility refresh while the
    * listeners from the first pass stay in place.
    */
   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      LoginOptionsViewModel viewModel = this.mLoginOptions;
      long remoteDirty = dirtyFlags & 3L;
      boolean showFacebookLogin = false;
      boolean showGoogleLogin = false;
      String loginGoogle = null;
      String loginFacebook = null;
      String loginEmail = null;
      if(remoteDirty != 0L) {
         LoginOptionsRemote remote = null;
         if(viewModel != null) {
            remote = viewModel.loginOptions;
         }

         if(remote != null) {
            showGoogleLogin = remote.getShow_google_login();
            loginFacebook = remote.getLogin_fb();
            loginGoogle = remote.getLogin_google();
            showFacebookLogin = remote.getShow_fb_login();
            loginEmail = remote.getLogin_email();
         }
      }

      // Click listeners are attached only on a full rebind.
      if((dirtyFlags & 2L) != 0L) {
         this.cardEmailLogin.setOnClickListener(this.mEmailCardCallback);
         this.cardFacebookLogin.setOnClickListener(this.mFacebookCardCallback);
         this.cardGoogleLogin.setOnClickListener(this.mGoogleCardCallback);
      }

      if(remoteDirty != 0L) {
         BindingAdapters.setVisible(this.cardFacebookLogin, showFacebookLogin);
         BindingAdapters.setVisible(this.cardGoogleLogin, showGoogleLogin);
         TextViewBindings.setTextIfChanged(this.googleLoginText, loginGoogle);
         TextViewBindings.setTextIfChanged(this.facebookLoginText, loginFacebook);
         TextViewBindings.setTextIfChanged(this.emailLoginText, loginEmail);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   /**
    * Writing 2 instead of ORing still refreshes the model values, since mask 3 includes bit 2.
    */
   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   /**
    * Always false, because nothing in this layout is observed.
    */
   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   /**
    * Bit 1 marks only the model-derived views for refresh; the click listeners stay as attached.
    */
   @Override
   public final void setLoginOptionsViewModel(LoginOptionsViewModel viewModel) {
      this.mLoginOptions = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      notifyPropertyChanged(10);
      this.requestRebind();
   }
}
