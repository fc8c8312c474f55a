/*
 * Provider for ContextModule's singleton definition. After null-checking the scope and parameters,
 * it returns the captured context unchanged, with no cast.
 */
package di.modules;

import kotlin.jvm.functions.Function2;

import android.content.Context;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;
import org.koin.core.scope.Scope;

public final class ContextProvider extends Lambda implements Function2 {
   public final Context context;

   public ContextProvider(Context context) {
      super(2);
      this.context = context;
   }

   @Override
   public final Object invoke(Object scope, Object parameters) {
      Scope receiver = (Scope)scope;
      cn0.a_2 params = (cn0.a_2)parameters;
      Intrinsics.checkNotNullParameter(receiver, "$this$single");
      Intrinsics.checkNotNullParameter(params, "it");
      return this.context;
   }
}
