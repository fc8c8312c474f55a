/*
 * Builds the group in code as a vertical stack of a title, a description and one check box per
 * added option, and routes every box's change through one handler. The handler keeps single
 * selection by clearing the others, then reports the checked positions, which are indices into the
 * options list in the order the options were added. A guard flag stops the clearing from
 * re-entering the handler.
 */
package app.renrivik;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A titled group of options, one per answer: with multiple selection each option toggles on its
 * own; otherwise checking one clears the others. After each change the listener gets the indices
 * of the checked options, in order.
 */
public final class RadioGroupView extends LinearLayout {
   public final TextView titleView;
   public final TextView desView;
   public final ArrayList<CompoundButton> options = new ArrayList<>();
   public boolean multipleSelected;
   public Function1<? super List<Integer>, Unit> onSelectedOptionsChange;
   private boolean updating;

   public RadioGroupView(Context context) {
      super(context);
      setOrientation(VERTICAL);
      titleView = new TextView(context);
      desView = new TextView(context);
      desView.setVisibility(GONE);
      addView(titleView);
      addView(desView);
   }

   public final void setTitle(String title) {
      titleView.setText(title);
   }

   public final void setDes(String des) {
      desView.setText(des);
      desView.setVisibility(des == null || des.isEmpty() ? GONE : VISIBLE);
   }

   public final void setMultipleSelected(boolean multipleSelected) {
      this.multipleSelected = multipleSelected;
   }

   public final void setOnSelectedOptionsChange(Function1<? super List<Integer>, Unit> listener) {
      this.onSelectedOptionsChange = listener;
   }

   public final void addOption(String label, boolean selected) {
      CheckBox option = new CheckBox(getContext());
      option.setText(label);
      option.setChecked(selected);
      // The initial state is set before the listener is attached, so adding an option never
      // notifies the listener.
      option.setOnCheckedChangeListener((button, isChecked) -> onOptionChanged(button, isChecked));
      options.add(option);
      addView(option);
   }

   private void onOptionChanged(CompoundButton button, boolean isChecked) {
      // Clearing the other boxes re-enters this handler through their listeners; the flag makes
      // those calls return, so one tap gives one notification.
      if (updating) {
         return;
      }
      if (isChecked && !multipleSelected) {
         updating = true;
         for (CompoundButton other : options) {
            if (other != button) {
               other.setChecked(false);
            }
         }
         updating = false;
      }
      // E.g. three options with the first checked, single selection: checking the third clears the
      // first and the listener gets [2].
      List<Integer> selected = new ArrayList<>();
      for (int i = 0; i < options.size(); i++) {
         if (options.get(i).isChecked()) {
            selected.add(i);
         }
      }
      if (onSelectedOptionsChange != null) {
         onSelectedOptionsChange.invoke(selected);
      }
   }
}
