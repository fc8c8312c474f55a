package app.viewmodel.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import app.di.lookup.RootScope;

import params.ViewModelParameters;

public final class ViewModelFactory<T extends ViewModel> implements ViewModelProvider.Factory {
  public final ViewModelParameters<T> params;
  public final RootScope scope;

  public ViewModelFactory(RootScope scope, ViewModelParameters<T> params) {
    Intrinsics.checkNotNullParameter(scope, "scope");
    this.scope = scope;
    this.params = params;
  }

  @Override
  public final <T extends ViewModel> T create(Class<T> modelClass) {
    Intrinsics.checkNotNullParameter(modelClass, "modelClass");
    RootScope scope = this.scope;
    ViewModelParameters<?> vmParams = this.params;
    return (T) scope.get(vmParams.clazz, vmParams.qualifier, vmParams.parameters);
  }
}
