/*
 * Creates and registers a Koin scope for one fragment when invoked with a KoinInstance, and
 * returns the new RootScope. The scope id is the fragment's default string form, and the qualifier
 * is built from its runtime class. An unknown qualifier is registered with a warning, and an id
 * already in use throws. The new scope is linked to the registry's root scope, and also to the
 * activity's scope when the fragment has an activity with one.
 */
package koin.fragment.scope;

import app.belsaro.config.AppHelper;
import app.booking.scope.KoinInstance;
import app.booking.scope.ScopeCreationMessage;
import app.di.lookup.RootScope;
import kotlin.jvm.internal.Intrinsics;
import di.registry.ScopeRegistry;

import binding.adapters.BindingAdapters;

import internal.runtime.LambdaBase;
import internal.runtime.ReflectionFactory;

import broadcast.BroadcastFunction;

import logging.LogLevel2;

import reflect.ClassReference;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ads.StringUtils;

import java.util.Objects;

import org.koin.core.error.ScopeAlreadyCreatedException;

public final class FragmentScopeCreator extends LambdaBase implements BroadcastFunction {
  public final Fragment fragment;

  public FragmentScopeCreator(Fragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object obj) {
    RootScope rootScope;
    KoinInstance $this$logger$iv = (KoinInstance) obj;
    Intrinsics.checkNotNullParameter($this$logger$iv, "koin");
    String scopeId$iv = AppHelper.defaultToString(fragment);
    Fragment fragment = this.fragment;
    Intrinsics.checkNotNullParameter(fragment, "<this>");
    // Built from the concrete runtime class, so every instance of one fragment subclass shares
    // this qualifier; only the id tells them apart.
    ClassReference fragmentScopeQualifier$iv = new ClassReference(ReflectionFactory.getOrCreateKotlinClass(fragment.getClass()));
    Intrinsics.checkNotNullParameter(scopeId$iv, "scopeId");
    $this$logger$iv.logger.log(LogLevel2.DEBUG, new ScopeCreationMessage(scopeId$iv, fragmentScopeQualifier$iv));
    ScopeRegistry scopeRegistry = $this$logger$iv.scopeRegistry;
    Objects.requireNonNull(scopeRegistry);
    if (!scopeRegistry.scopeQualifiers.contains(fragmentScopeQualifier$iv)) {
      scopeRegistry.koin.logger.warn("Warning: Scope '" + fragmentScopeQualifier$iv + "' not defined. Creating it");
      scopeRegistry.scopeQualifiers.add(fragmentScopeQualifier$iv);
    }
    // Invoking this twice for the same fragment throws ScopeAlreadyCreatedException before the new
    // scope is stored. The qualifier added above stays registered.
    if (scopeRegistry.scopesById.containsKey(scopeId$iv)) {
      throw new ScopeAlreadyCreatedException(StringUtils.concatThree("Scope with id '", scopeId$iv, "' is already created"));
    }
    RootScope rootScope2 = new RootScope(fragmentScopeQualifier$iv, scopeId$iv, false, scopeRegistry.koin);
    rootScope2.linkTo(scopeRegistry.rootScope);
    scopeRegistry.scopesById.put(scopeId$iv, rootScope2);
    // getActivity is null when the fragment is not attached, and the scope is then linked only to
    // the root scope.
    FragmentActivity activity = fragment.getActivity();
    if (activity != null) {
      rootScope = BindingAdapters.koinOf(activity).findScope(AppHelper.defaultToString(activity));
    } else {
      rootScope = null;
    }
    // Link the new fragment scope to its activity's scope when one exists
    if (rootScope != null) {
      rootScope2.linkTo(rootScope);
    }
    return rootScope2;
  }
}
