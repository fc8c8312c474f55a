/*
 * Finds the checkbox view, typed as AppCompatRadioButton and identified through the com.belsaro R
 * class, for SortViewHolder's lazy checkBox; a view of another type fails the cast.
 */
package app.carlist;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CheckBoxLookup extends Lambda implements Function0 {
   public final View view;

   public CheckBoxLookup(View view) {
      super(0);
      this.view = view;
   }

   @Override
   public final Object invoke() {
      return (AppCompatRadioButton)this.view.findViewById(com.belsaro.R.id.checkbox);
   }
}
