/*
 * Defines a Boolean view property stored as a view tag under R.id.tag_screen_reader_focusable. It
 * is read and written through ViewHelpers.ViewTags, and counts as changed when booleansEqual
 * reports the two values unequal.
 */
package app.accessibility;

import android.view.View;

import com.belsaro.R;

public final class ScreenReaderFocusableProperty extends ViewHelpers.Property {
   @Override
   public final Object get(View view) {
      return ViewHelpers.ViewTags.getTag(view);
   }

   @Override
   public final void set(View view, Object value) {
      ViewHelpers.ViewTags.setTag(view, (Boolean)value);
   }

   @Override
   public final boolean valuesDiffer(Object oldValue, Object newValue) {
      return !booleansEqual((Boolean)oldValue, (Boolean)newValue);
   }

   public ScreenReaderFocusableProperty() {
      super(R.id.tag_screen_reader_focusable, Boolean.class, 0, 28);
   }
}
