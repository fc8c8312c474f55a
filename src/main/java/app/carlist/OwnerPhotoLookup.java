/*
 * Finds the ownerPhoto ImageView inside one card view when invoked; CarViewHolder wraps it in
 * LazyKt.lazy so the search runs only once.
 */
package app.carlist;

import android.view.View;
import android.widget.ImageView;

import com.lanletor.hyrecarandroid.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerPhotoLookup extends Lambda implements Function0 {
   public final View view;

   public OwnerPhotoLookup(View view) {
      super(0);
      this.view = view;
   }

   @Override
   public final Object invoke() {
      return (ImageView)this.view.findViewById(R.id.ownerPhoto);
   }
}
