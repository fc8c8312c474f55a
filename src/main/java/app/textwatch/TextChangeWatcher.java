/*
 * Runs after each text edit and casts owner to ChannelSearchBindingImpl to reach its channelModel.
 * When that model is null the edit is ignored; otherwise the trimmed text, for example "  abc \n"
 * as "abc", is pushed to queryState.
 */
package app.textwatch;

import android.text.Editable;

import app.binding2.TextViewBindings;
import app.ui.binding.ChannelSearchBindingImpl;
import kotlin.text.StringsKt;

import com.welvolin.chat.channels.ChannelsViewModel;

// Passes the trimmed text to the query state of the channels view model
public final class TextChangeWatcher implements TextViewBindings.AfterTextListener {
   public final Listener owner;

   public TextChangeWatcher(Listener owner) {
      super();
      this.owner = owner;
   }

   @Override
   public void afterTextChanged(Editable text) {
      ChannelsViewModel viewModel = ((ChannelSearchBindingImpl) this.owner).channelModel;
      if (viewModel != null) {
         String query = StringsKt.trim(text.toString()).toString();
         viewModel.queryState.onNext(query);
      }
   }

   public interface Listener {
   }
}
