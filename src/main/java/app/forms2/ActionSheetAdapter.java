/*
 * Shows each action item as one big button per row in a RecyclerView. onCreateViewHolder inflates
 * the row layout with the stored context and wraps it in ActionViewHolder, which looks up the
 * button once. onBindViewHolder then sets the button's text, a click listener built from the item
 * and the dismiss callback, and a visual variant. Every row uses the default view type, so binding
 * can always cast the holder to ActionViewHolder.
 */
package app.forms2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import actionsheet.ActionItem;
import app.ui.callbacks4.ActionClickListener;

import com.belsaro.R;
import com.belsaro.ui.components.BelsaroBigButton;

import io.ui.ButtonVariant;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionSheetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public final Context context;
   public final List<ActionItem> actions;
   public final Function0<Unit> dismiss;

   /**
    * Only actions is checked here; dismiss is checked on each bind, so a null dismiss fails at the
    * first bind rather than at construction.
    */
   public ActionSheetAdapter(Context context, List<ActionItem> actions, Function0<Unit> dismiss) {
      super();
      Intrinsics.checkNotNullParameter(actions, "actions");
      this.context = context;
      this.actions = actions;
      this.dismiss = dismiss;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // The cast holds because onCreateViewHolder creates nothing but ActionViewHolder.
      ActionSheetAdapter.ActionViewHolder actionHolder = (ActionSheetAdapter.ActionViewHolder)holder;
      ActionItem actionItem = this.actions.get(position);
      Function0<Unit> dismiss = this.dismiss;
      Intrinsics.checkNotNullParameter(actionItem, "actionItem");
      Intrinsics.checkNotNullParameter(dismiss, "dismiss");
      actionHolder.button.setText(actionItem.getText());
      // A new listener is set on every bind, so a recycled button never keeps the previous item's
      // action.
      actionHolder.button.setOnClickListener(new ActionClickListener(actionItem, dismiss, 1));
      // primary wins when both primary and destructive are set, and neither flag gives SECONDARY.
      // The type is set on every bind because the button may be recycled from another row.
      if (actionItem.primary) {
         actionHolder.button.setType(ButtonVariant.PRIMARY);
      } else if (actionItem.destructive) {
         actionHolder.button.setType(ButtonVariant.DESTRUCTIVE);
      } else {
         actionHolder.button.setType(ButtonVariant.SECONDARY);
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // attachToRoot is false because RecyclerView attaches the row itself; parent is still passed
      // so the row's layout params are resolved against it.
      View view = LayoutInflater.from(this.context).inflate(R.layout.arg_action_sheet_item, parent, false);
      Intrinsics.checkNotNullExpressionValue(view, "view");
      return new ActionSheetAdapter.ActionViewHolder(view);
   }

   @Override
   public final int getItemCount() {
      return this.actions.size();
   }

   public static final class ActionViewHolder extends RecyclerView.ViewHolder {
      public static final int VIEW_TYPE;
      public final BelsaroBigButton button;

      static {
         // Zero matches the default item view type, since this adapter does not override
         // getItemViewType.
         VIEW_TYPE = 0;
      }

      public ActionViewHolder(View itemView) {
         super(itemView);
         // The view is cast without a type check, so actionItemButton in the row layout must be a
         // BelsaroBigButton.
         View buttonView = itemView.findViewById(R.id.actionItemButton);
         Intrinsics.checkNotNullExpressionValue(buttonView, "itemView.findViewById(R.id.actionItemButton)");
         this.button = (BelsaroBigButton)buttonView;
      }
   }
}
