/*
 * Provider for the singleton definition registered by ApplicationModule. Apart from null checks it
 * ignores the scope and parameters, and it returns the captured context cast to Application. The
 * cast throws ClassCastException if that context is not an Application.
 */
package di.modules;

import kotlin.jvm.functions.Function2;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;
import org.koin.core.scope.Scope;

public final class ApplicationProvider extends Lambda implements Function2 {
   public final Context context;

   public ApplicationProvider(Context context) {
      super(2);
      this.context = context;
   }

   @Override
   public final Object invoke(Object scope, Object parameters) {
      Scope receiver = (Scope)scope;
      cn0.a_2 params = (cn0.a_2)parameters;
      Intrinsics.checkNotNullParameter(receiver, "$this$single");
      Intrinsics.checkNotNullParameter(params, "it");
      return (Application)this.context;
   }
}
