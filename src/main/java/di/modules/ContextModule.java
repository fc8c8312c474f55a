/*
 * Module-building function that registers one singleton definition for the Context class, backed
 * by ContextProvider and the captured context. Unlike ApplicationModule it adds no secondary
 * types, so only lookups by Context reach this factory.
 */
package di.modules;

import android.content.Context;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

public final class ContextModule extends Lambda implements Function1 {
   public final Context context;

   public ContextModule(Context context) {
      super(1);
      this.context = context;
   }

   @Override
   public final Object invoke(Object receiver) {
      bn0.a_2 module = (bn0.a_2)receiver;
      Intrinsics.checkNotNullParameter(module, "$this$module");
      ContextProvider provider = new ContextProvider(this.context);
      dn0.b_2 qualifier = en0.b_2.f;
      ym0.c_2 kind = ym0.c_2.Singleton;
      ym0.a_2 definition = new ym0.a_2<>(qualifier, Reflection.getOrCreateKotlinClass(Context.class), provider, kind);
      zm0.d_2 factory = new zm0.d_2<>(definition);
      module.a(factory);
      if (module.a) {
         module.c.add(factory);
      }

      return Unit.INSTANCE;
   }
}
