package di.modules;

import ae0.p_2;

import android.content.Context;

import be0.l_2;

import j3.a0_2;

/**
 * Returns the captured Context itself for each resolution of the singleton, without casting.
 */
public final class ContextProvider extends l_2 implements p_2 {
   public final Context context;

   public ContextProvider(Context context) {
      super(2);
      this.context = context;
   }

   @Override
   public final Object invoke(Object scope, Object parameters) {
      fn0.a_2 receiver = (fn0.a_2)scope;
      cn0.a_2 params = (cn0.a_2)parameters;
      a0_2.e(receiver, "$this$single");
      a0_2.e(params, "it");
      return this.context;
   }
}
