/*
 * Creates ViewModels by resolving them from a Koin scope with the class, qualifier and parameters
 * held in its ViewModelParameter.
 */
package app.viewmodel.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import org.koin.core.scope.Scope;

import org.koin.androidx.viewmodel.ViewModelParameter;

public final class ViewModelFactory<T extends ViewModel> implements ViewModelProvider.Factory {
  public final ViewModelParameter<T> params;
  public final Scope scope;

  public ViewModelFactory(Scope scope, ViewModelParameter<T> params) {
    Intrinsics.checkNotNullParameter(scope, "scope");
    this.scope = scope;
    this.params = params;
  }

  @Override
  public final <T extends ViewModel> T create(Class<T> modelClass) {
    Intrinsics.checkNotNullParameter(modelClass, "modelClass");
    Scope scope = this.scope;
    ViewModelParameter<?> vmParams = this.params;
    // The requested modelClass is only null-checked; the lookup uses the params' class, and the
    // result is cast to the requested type.
    return (T) scope.get(vmParams.getClazz(), vmParams.getQualifier(), vmParams.getParameters());
  }
}
