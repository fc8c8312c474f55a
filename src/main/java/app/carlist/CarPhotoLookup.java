/*
 * Finds the carPhoto ImageView inside one card view when invoked; CarViewHolder wraps it in
 * LazyKt.lazy so the search runs only once.
 */
package app.carlist;

import android.view.View;
import android.widget.ImageView;

import com.lanletor.hyrecarandroid.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CarPhotoLookup extends Lambda implements Function0 {
   public final View view;

   public CarPhotoLookup(View view) {
      super(0);
      this.view = view;
   }

   @Override
   public final Object invoke() {
      return (ImageView)this.view.findViewById(R.id.carPhoto);
   }
}
