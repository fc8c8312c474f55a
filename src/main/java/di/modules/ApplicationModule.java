/*
 * Module-building function that registers a singleton definition supplying the Application,
 * produced by ApplicationProvider from the captured context. After registering the definition
 * under the Application class, it extends the definition's secondary types with Context and
 * Application. It then registers the same factory again under a key built for each of those two
 * types, so lookups by either type reach that one factory.
 */
package di.modules;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

import app.concurrent.c0_2;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import kotlin.reflect.KClass;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ApplicationModule extends Lambda implements Function1 {
   public final Context context;

   public ApplicationModule(Context context) {
      super(1);
      this.context = context;
   }

   @Override
   public final Object invoke(Object receiver) {
      bn0.a_2 module = (bn0.a_2)receiver;
      Intrinsics.checkNotNullParameter(module, "$this$module");
      ApplicationProvider provider = new ApplicationProvider(this.context);
      dn0.b_2 qualifier = en0.b_2.f;
      ym0.c_2 kind = ym0.c_2.Singleton;
      ym0.a_2 definition = new ym0.a_2<>(qualifier, Reflection.getOrCreateKotlinClass(Application.class), provider, kind);
      zm0.b_2 factory = new zm0.d_2<>(definition);
      module.a(factory);
      if (module.a) {
         ((HashSet)module.c).add(factory);
      }

      // Also bind the instance under Context and Application
      KClass[] types = new KClass[]{Reflection.getOrCreateKotlinClass(Context.class), Reflection.getOrCreateKotlinClass(Application.class)};
      Collection secondaryTypes = definition.f;
      Intrinsics.checkNotNullParameter(secondaryTypes, "<this>");
      // The list is sized for the existing secondary types plus the two appended ones. The result
      // replaces definition.f instead of changing the old collection.
      ArrayList merged = new ArrayList<>(secondaryTypes.size() + 2);
      merged.addAll(secondaryTypes);
      CollectionsKt.addAll(merged, types);
      definition.f = merged;

      // The bound 2 equals types.length, so Context and Application each get a key built from the
      // type and two fields of the factory's definition.
      for(int i = 0; i < 2; ++i) {
         KClass type = types[i];
         ym0.a_2 beanDefinition = factory.a;
         module.b(c0_2.h(type, beanDefinition.c_5, beanDefinition.a_5), factory, true);
      }

      return Unit.INSTANCE;
   }
}
