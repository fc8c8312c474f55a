package di.modules;

import ae0.p_2;

import android.app.Application;
import android.content.Context;

import be0.l_2;

import j3.a0_2;

/**
 * Supplies the single shared instance by casting the stored Context to Application, which fails if
 * a non-Application context was given.
 */
public final class ApplicationProvider extends l_2 implements p_2 {
   public final Context context;

   public ApplicationProvider(Context context) {
      super(2);
      this.context = context;
   }

   @Override
   public final Object invoke(Object scope, Object parameters) {
      fn0.a_2 receiver = (fn0.a_2)scope;
      cn0.a_2 params = (cn0.a_2)parameters;
      a0_2.e(receiver, "$this$single");
      a0_2.e(params, "it");
      return (Application)this.context;
   }
}
