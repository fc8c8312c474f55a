/*
 * Observes LiveData values and dispatches each by the type code set at construction. Codes 0 and 1
 * pass a Boolean or an Event to static fragment methods. Code 2 handles the string result of
 * sending a message: it either shows an error toast, or clears the input and scrolls to the top.
 * Any other code loads location predictions into the search adapter and attaches a selection
 * handler.
 */
package app.listeners2;

import androidx.lifecycle.Observer;

import com.belsaro.ui.features.connection.authentication.mfa.LinkItemMfaFragment;
import com.belsaro.ui.features.intro.IntroFragment;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.chat.messages.views.MessagesFragment;
import com.lanletor.location.locationsearch.LocationSearchActivity;

import app.forms2.Event;
import locationsearch.PredictionSelectedHandler;
import app.ui.binding.MessagesBinding;
import app.ui.widget.ToastNotifier;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import location.pulse.LocationResultsAdapter;

public final class ValueObserver implements Observer {
   // Selects which handler this observer dispatches to.
   public final int type;
   public final Object target;

   public ValueObserver(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onChanged(Object value) {
      switch(this.type) {
      case 0:
         LinkItemMfaFragment.a((LinkItemMfaFragment)this.target, (Boolean)value);
         return;
      case 1:
         IntroFragment.b((IntroFragment)this.target, (Event)value);
         return;
      case 2:
         String text = (String)value;
         MessagesFragment messagesFragment = (MessagesFragment)this.target;
         MessagesFragment.Companion companion = MessagesFragment.Companion;
         Intrinsics.checkNotNullParameter(messagesFragment, "this$0");
         Intrinsics.checkNotNullExpressionValue(text, "it");
         boolean hasText;
         // The check is purely on length: "Network error" gives true and "" gives false.
         if(text.length() > 0) {
            hasText = true;
         } else {
            hasText = false;
         }

         // A non-empty value is an error to show; an empty one means the message was sent.
         if(hasText) {
            ToastNotifier toast = messagesFragment.hcToast;
            if(toast != null) {
               toast.showError(text);
               return;
            }

            Intrinsics.throwUninitializedPropertyAccessException("hcToast");
            throw null;
         }

         MessagesBinding binding = messagesFragment.binding;
         if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         // The input is cleared first, then the list scrolls to position 0. Binding is read again
         // before each step, and either read throws if it is unset.
         HeapInternal.suppress_android_widget_TextView_setText(binding.messageEdit, "");
         binding = messagesFragment.binding;
         if(binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         binding.messagesRecycler.scrollToPosition(0);
         return;
      default:
         List locations = (List)value;
         LocationSearchActivity activity = (LocationSearchActivity)this.target;
         int mode = LocationSearchActivity.DEFAULT_MODE;
         Intrinsics.checkNotNullParameter(activity, "this$0");
         LocationResultsAdapter adapter = activity.getSuggestLocationAdapter();
         Intrinsics.checkNotNullExpressionValue(locations, "it");
         // Predictions are set before the click handler is replaced. A new handler bound to this
         // activity is created on every update, and the latest one is what the adapter keeps.
         adapter.setPredictions(locations);
         activity.getSuggestLocationAdapter().onPredictionClick = new PredictionSelectedHandler(activity);
      }
   }
}
