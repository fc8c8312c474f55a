/*
 * Lazy initializer that finds the add_btn view inside the stored view and casts it to
 * RectangleImageView. A missing view yields null.
 */
package app.renrivik;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.welvolin.cynodor.utils.RectangleImageView;

public final class AddButtonLookup extends Lambda implements Function0 {
   public final View view;
   
   public AddButtonLookup(View view) {
      super(0);
      this.view = view;
   }
   
   @Override
   public Object invoke() {
      return (RectangleImageView)this.view.findViewById(com.lanletor.hyrecarandroid.R.id.add_btn);
   }
}
