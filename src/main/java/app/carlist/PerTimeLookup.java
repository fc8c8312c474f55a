/*
 * Finds the perTime TextView inside one card view when invoked; CarViewHolder wraps it in
 * LazyKt.lazy so the search runs only once.
 */
package app.carlist;

import android.view.View;
import android.widget.TextView;

import com.lanletor.hyrecarandroid.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PerTimeLookup extends Lambda implements Function0 {
   public final View view;

   public PerTimeLookup(View view) {
      super(0);
      this.view = view;
   }

   @Override
   public final Object invoke() {
      return (TextView)this.view.findViewById(R.id.perTime);
   }
}
