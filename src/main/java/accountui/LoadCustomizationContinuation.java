/*
 * Continuation for a suspending AppModel call. It stores the resume value in result, then
 * re-enters appModel.applyConfig with itself so that call can carry on.
 */
package accountui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.belsaro.ui.global.AppModel", f = "AppModel.kt", l = {322}, m = "loadCustomization")
public final class LoadCustomizationContinuation extends ContinuationImpl {
  public AppModel owner;
  public Object result;
  public int label;
  public final AppModel appModel;

  public LoadCustomizationContinuation(AppModel appModel, Continuation<? super LoadCustomizationContinuation> continuation) {
    super((Continuation) continuation);
    this.appModel = appModel;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Setting the sign bit of label is the Kotlin coroutine convention that marks this as a
    // resumed call rather than a fresh one.
    this.label |= Integer.MIN_VALUE;
    return this.appModel.applyConfig(this);
  }
}
