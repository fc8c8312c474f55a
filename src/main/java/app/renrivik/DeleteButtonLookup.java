/*
 * Lazy initializer that finds the delete_btn view inside the stored view and casts it to
 * ImageButton. A missing view yields null.
 */
package app.renrivik;

import android.view.View;
import android.widget.ImageButton;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteButtonLookup extends Lambda implements Function0 {
   public final View view;
   
   public DeleteButtonLookup(View view) {
      super(0);
      this.view = view;
   }
   
   @Override
   public Object invoke() {
      return (ImageButton)this.view.findViewById(com.lanletor.hyrecarandroid.R.id.delete_btn);
   }
}
