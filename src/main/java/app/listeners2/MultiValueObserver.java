/*
 * Observes LiveData values and routes each to a handler chosen by the type code set at
 * construction. Target is whatever that handler works on: a fragment, an activity or a view model.
 * Code 0 passes an Event to a static fragment method, and 1 reposts a Boolean to the rideshare
 * view model. Code 2 hands a channel list to a swipe callback, 3 shows a name field error, and 4
 * opens a success or failure dialog after account deletion. Any other code writes a query into the
 * location search box. The value is cast per branch, so the observed LiveData must carry the type
 * that code expects.
 */
package app.listeners2;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.belsaro.ui.features.connection.authentication.mfa.LinkItemMfaFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.authentication.rideservice.RideshareServiceFragment;
import com.welvolin.chat.channels.views.ChannelListFragment;
import com.welvolin.payment.entercard.views.EnterCardFragment;
import com.welvolin.profile.setttings.DelMyAccountFragment;
import com.lanletor.hyrecarandroid.R;
import com.lanletor.location.locationsearch.LocationSearchActivity;

import app.channels.ui.ChannelListAdapter2;
import app.forms2.Event;
import app.payment.databinding.DriverLicenseFormBinding;
import bindings.LocationSearchBindingBase;
import accountdeletion.DeleteDialogDismissFinishListener;
import accountdeletion.DeleteDialogDismissListener;
import accountdeletion.DeleteDialogFinishListener;
import accountdeletion.DeleteDialogNavigateListener;
import app.rideshare.RideshareViewModel;

import app.ui.InputErrorsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MultiValueObserver implements Observer {
   // Selects which handler this observer dispatches to.
   public final int type;
   /**
    * Target is typed Object because branch 1 targets a view model rather than a fragment or
    * activity.
    */
   public final Object target;

   public MultiValueObserver(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onChanged(Object value) {
      switch(this.type) {
      case 0:
         LinkItemMfaFragment.b((LinkItemMfaFragment)this.target, (Event)value);
         return;
      case 1:
         RideshareViewModel viewModel = (RideshareViewModel)this.target;
         Boolean enabled = (Boolean)value;
         RideshareServiceFragment.Companion rideshareCompanion = RideshareServiceFragment.Companion;
         Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
         // postValue hands the value to the main thread later, so enabledLiveData changes after
         // this callback returns. If several posts happen before that runs, only the last is
         // delivered.
         viewModel.enabledLiveData.postValue(enabled);
         return;
      case 2:
         ChannelListFragment channelFragment = (ChannelListFragment)this.target;
         List channels = (List)value;
         ChannelListFragment.Companion channelCompanion = ChannelListFragment.Companion;
         Intrinsics.checkNotNullParameter(channelFragment, "this$0");
         // Unlike the binding reads elsewhere, a null swipe callback skips the update silently
         // instead of throwing.
         ChannelListAdapter2 swipeCallback = channelFragment.swipeCallback;
         if(swipeCallback != null) {
            Intrinsics.checkNotNullExpressionValue(channels, "it");
            swipeCallback.channels = channels;
         }

         return;
      case 3:
         // A null error string passes the cast but fails checkNotNullExpressionValue below, after
         // the binding check.
         String error = (String)value;
         EnterCardFragment cardFragment = (EnterCardFragment)this.target;
         EnterCardFragment.Companion cardCompanion = EnterCardFragment.Companion;
         Intrinsics.checkNotNullParameter(cardFragment, "this$0");
         DriverLicenseFormBinding cardBinding = cardFragment.binding;
         if(cardBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         // This follows the same steps as the address error handler in FragmentValueObserver, but
         // targets the name field.
         TextInputLayout nameLayout = cardBinding.nameTextInputLayout;
         Intrinsics.checkNotNullExpressionValue(nameLayout, "binding.nameTextInputLayout");
         Intrinsics.checkNotNullExpressionValue(error, "error");
         InputErrorsKt.showError(nameLayout, error);
         return;
      case 4:
         DelMyAccountFragment accountFragment = (DelMyAccountFragment)this.target;
         Boolean deleted = (Boolean)value;
         DelMyAccountFragment.Companion accountCompanion = DelMyAccountFragment.Companion;
         Intrinsics.checkNotNullParameter(accountFragment, "this$0");
         String dialogText;
         AlertDialog.Builder builder;
         // Both tests compare against the boxed constants, so a null value matches neither branch
         // and no dialog is shown.
         if(Intrinsics.areEqual(deleted, Boolean.FALSE)) {
            // Both dialogs use the app dialog theme and take every title, message and button label
            // from the view model's deletionRemote.
            builder = new AlertDialog.Builder(accountFragment.requireActivity(), R.style.AppTheme_Dialog);
            dialogText = accountFragment.getViewModel().deletionRemote.getDelete_failure_title();
            builder.setTitle(dialogText);
            dialogText = accountFragment.getViewModel().deletionRemote.getDelete_failure_description();
            builder.setMessage(dialogText);
            builder.setCancelable(true);
            builder.setPositiveButton(accountFragment.getViewModel().deletionRemote.getDelete_failed_contact_confirm(), new DeleteDialogNavigateListener(accountFragment));
            builder.setNegativeButton(accountFragment.getViewModel().deletionRemote.getDelete_failed_contact_reject(), new DeleteDialogFinishListener(accountFragment));
            builder.show();
         } else if(Intrinsics.areEqual(deleted, Boolean.TRUE)) {
            builder = new AlertDialog.Builder(accountFragment.requireActivity(), R.style.AppTheme_Dialog);
            dialogText = accountFragment.getViewModel().deletionRemote.getDelete_success_title();
            builder.setTitle(dialogText);
            dialogText = accountFragment.getViewModel().deletionRemote.getDelete_success_message();
            builder.setMessage(dialogText);
            builder.setCancelable(true);
            // The dialog is cancelable, so back or an outside tap also dismisses it and runs this
            // listener. The positive button uses a shared listener instance rather than one bound
            // to the fragment.
            builder.setOnDismissListener(new DeleteDialogDismissFinishListener(accountFragment));
            builder.setPositiveButton(accountFragment.getViewModel().deletionRemote.getDelete_success_action(), DeleteDialogDismissListener.instance);
            builder.show();
         }

         return;
      default:
         LocationSearchActivity locationActivity = (LocationSearchActivity)this.target;
         String query = (String)value;
         int mode = LocationSearchActivity.DEFAULT_MODE;
         Intrinsics.checkNotNullParameter(locationActivity, "this$0");
         LocationSearchBindingBase locationBinding = locationActivity.binding;
         if(locationBinding != null) {
            // A null binding throws here, unlike the null swipe callback in branch 2, which is
            // skipped.
            HeapInternal.suppress_android_widget_TextView_setText(locationBinding.locationSearchEditText, query);
            return;
         }

         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }
}
