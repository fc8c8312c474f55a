/*
 * Continuation for a suspending AppModel call. It keeps the resume value in result and, when
 * resumed, re-enters appModel.fetchLinkInfo with itself.
 */
package accountui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.belsaro.ui.global.AppModel", f = "AppModel.kt", l = {305}, m = "loadClient")
public final class LoadClientContinuation extends ContinuationImpl {
  public AppModel owner;
  public Object result;
  public int label;
  public final AppModel appModel;

  public LoadClientContinuation(AppModel appModel, Continuation<? super LoadClientContinuation> continuation) {
    super((Continuation) continuation);
    this.appModel = appModel;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Setting the sign bit of label is the Kotlin coroutine convention that marks this as a
    // resumed call rather than a fresh one.
    this.label |= Integer.MIN_VALUE;
    return this.appModel.fetchLinkInfo(this);
  }
}
