/*
 * Observes LiveData values and sends each to the handler picked by the type code fixed at
 * construction. Code 0 delegates an Event to a static fragment method. List values refill the
 * rideshare or channel adapters. A string sets, extends or clears the card number error. A
 * one-shot capture event finishes or restarts the facial capture flow. A Boolean switches location
 * search between the nearby panel and the prediction list. Handlers that read a late-set field
 * such as binding or obreRioViewModel throw when it is unset, instead of dropping the value.
 */
package app.listeners2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.belsaro.ui.features.connection.authentication.mfa.LinkItemMfaFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.welvolin.authentication.rideservice.RideshareServiceFragment;
import com.welvolin.chat.channels.views.ChannelListFragment;
import com.welvolin.payment.entercard.views.EnterCardFragment;
import com.lanlazo.obrerio.workflow.ObreRioFragment;
import com.lanlazo.obrerio.workflow.ObreRioWorkflowActivity;
import com.lanletor.location.locationsearch.LocationSearchActivity;

import app.forms2.Event;
import app.payment.databinding.DriverLicenseFormBinding;
import bindings.LocationSearchBindingBase;
import app.rideshare.RideshareAdapter;
import app.channels.ui.ChannelListAdapter;
import viewmodel.FacialCaptureViewModel;
import captureresult.FacialCaptureResult;

import app.ui.InputErrorsKt;
import navigation.FragmentsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class StateObserver implements Observer {
   // Selects which handler this observer dispatches to.
   public final int type;
   public final Object target;

   public StateObserver(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onChanged(Object value) {
      switch(this.type) {
      case 0:
         LinkItemMfaFragment.a((LinkItemMfaFragment)this.target, (Event)value);
         return;
      case 1:
         RideshareServiceFragment rideshareFragment = (RideshareServiceFragment)this.target;
         // A null list passes the cast but fails the check below, before the adapter is touched.
         List services = (List)value;
         RideshareServiceFragment.Companion rideshareCompanion = RideshareServiceFragment.Companion;
         Intrinsics.checkNotNullParameter(rideshareFragment, "this$0");
         RideshareAdapter rideshareAdapter = rideshareFragment.getRideserviceAdapter();
         Intrinsics.checkNotNullExpressionValue(services, "it");
         // The adapter's contents are replaced wholesale and then fully redrawn; an empty list
         // leaves it empty.
         rideshareAdapter.items.clear();
         rideshareAdapter.items.addAll(services);
         rideshareAdapter.notifyDataSetChanged();
         return;
      case 2:
         ChannelListFragment channelFragment = (ChannelListFragment)this.target;
         List channels = (List)value;
         ChannelListFragment.Companion channelCompanion = ChannelListFragment.Companion;
         Intrinsics.checkNotNullParameter(channelFragment, "this$0");
         ChannelListAdapter channelAdapter = channelFragment.getChannelAdapter();
         Intrinsics.checkNotNullExpressionValue(channels, "it");
         // Unlike the rideshare branch, this leaves it to the adapter's own setter to decide how
         // the list is applied.
         channelAdapter.setChannels(channels);
         return;
      case 3:
         EnterCardFragment cardFragment = (EnterCardFragment)this.target;
         String input = (String)value;
         EnterCardFragment.Companion cardCompanion = EnterCardFragment.Companion;
         Intrinsics.checkNotNullParameter(cardFragment, "this$0");
         DriverLicenseFormBinding binding;
         // Null or empty input clears the error. For example, "" turns error display off and
         // removes any message.
         if(input == null || input.length() == 0) {
            binding = cardFragment.binding;
            if(binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            // Error display is switched off before the message is set to null.
            binding.cardNumberTextLayout.setErrorEnabled(false);
            binding = cardFragment.binding;
            if(binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            binding.cardNumberTextLayout.setError(null);
         } else {
            binding = cardFragment.binding;
            if(binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            // Error display is switched on before the current error is read, so the new message
            // can be added to it or replace it.
            binding.cardNumberTextLayout.setErrorEnabled(true);
            binding = cardFragment.binding;
            if(binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            CharSequence currentError = binding.cardNumberTextLayout.getError();
            // Append the new message to an error that is already shown.
            if(currentError == null || currentError.length() == 0) {
               binding = cardFragment.binding;
               if(binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               TextInputLayout layout = binding.cardNumberTextLayout;
               Intrinsics.checkNotNullExpressionValue(layout, "binding.cardNumberTextLayout");
               // The first message is shown as given: input "Bad number" shows "Bad number".
               InputErrorsKt.showError(layout, String.valueOf(input));
            } else {
               binding = cardFragment.binding;
               if(binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               TextInputLayout layout = binding.cardNumberTextLayout;
               Intrinsics.checkNotNullExpressionValue(layout, "binding.cardNumberTextLayout");
               StringBuilder builder = new StringBuilder();
               binding = cardFragment.binding;
               if(binding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               // Each message goes on its own line. With "Too short" showing and input "Invalid",
               // the error becomes "Too short\nInvalid". Each further non-empty value adds another
               // line until an empty value clears them all.
               InputErrorsKt.showError(layout,
                       builder.append((Object)binding.cardNumberTextLayout.getError()).append('\n').append((Object)input).toString());
            }
         }

         return;
      case 4:
         ObreRioWorkflowActivity captureActivity = (ObreRioWorkflowActivity)this.target;
         FacialCaptureViewModel.OneShotEvent event = (FacialCaptureViewModel.OneShotEvent)value;
         int captureConstant = ObreRioWorkflowActivity.DEFAULT_STATE;
         Intrinsics.checkNotNullParameter(captureActivity, "this$0");
         // Consume the one-shot event so it is handled only once.
         Object content;
         if(event.handled) {
            content = null;
         } else {
            event.handled = true;
            content = event.content;
         }

         // An already handled event, or one with null content, gives null here and the branch ends
         // without acting.
         FacialCaptureResult captureResult = (FacialCaptureResult)content;
         if(captureResult != null) {
            // Only ACCEPTED and RETAKE act; any other result returns without change.
            switch(captureResult) {
               case ACCEPTED:
                  FacialCaptureViewModel viewModel = captureActivity.obreRioViewModel;
                  if(viewModel != null) {
                     // The result is set only when the provider has an intent, but the activity
                     // finishes either way.
                     Intent resultIntent = viewModel.captureResult.getValue();
                     if(resultIntent != null) {
                        captureActivity.setResult(Activity.RESULT_OK, resultIntent);
                     }

                     captureActivity.finish();
                     return;
                  }

                  // A missing obreRioViewModel throws instead of finishing the activity.
                  Intrinsics.throwUninitializedPropertyAccessException("obreRioViewModel");
                  throw null;
               case RETAKE:
                  viewModel = captureActivity.obreRioViewModel;
                  if(viewModel != null) {
                     viewModel.reset();
                     FragmentManager fragmentManager = captureActivity.getSupportFragmentManager();
                     Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                     FragmentsKt.replaceFragment(fragmentManager, new ObreRioFragment());
                     return;
                  }

                  Intrinsics.throwUninitializedPropertyAccessException("obreRioViewModel");
                  throw null;
               default:
                  return;
            }
         }
         return;
      default:
         LocationSearchActivity searchActivity = (LocationSearchActivity)this.target;
         // A null Boolean fails checkNotNullExpressionValue before either visibility is changed.
         Boolean nearbyVisible = (Boolean)value;
         int mode = LocationSearchActivity.DEFAULT_MODE;
         Intrinsics.checkNotNullParameter(searchActivity, "this$0");
         LocationSearchBindingBase locationBinding = searchActivity.binding;
         if(locationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         View nearbyLayout = locationBinding.nearbyLayout;
         Intrinsics.checkNotNullExpressionValue(nearbyVisible, "it");
         // True shows the nearby layout and hides the predictions, and false does the reverse, so
         // exactly one of the two views is visible.
         nearbyLayout.setVisibility(nearbyVisible.booleanValue() ? View.VISIBLE : View.GONE);
         locationBinding = searchActivity.binding;
         if(locationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         locationBinding.predictionList.setVisibility(nearbyVisible.booleanValue() ? View.GONE : View.VISIBLE);
      }
   }
}
