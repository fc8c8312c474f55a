package app.renrivik;

import android.view.View;
import android.widget.ImageButton;

import app.functions.Function0;
import app.lambdas.LambdaBase;

/**
 * Lazily finds the delete button in an item view; returns null if the id is absent.
 */
public final class DeleteButtonLookup extends LambdaBase implements Function0 {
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
