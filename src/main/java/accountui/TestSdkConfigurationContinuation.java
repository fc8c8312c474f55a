/*
 * Continuation for a suspending AppModel call. When resumed it saves the incoming value in result,
 * flags label as a resumption and calls appModel.loadLinkItem again with itself as the
 * continuation.
 */
package accountui;


import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.belsaro.ui.global.AppModel", f = "AppModel.kt", l = {363, 364}, m = "testSdkConfiguration")
public final class TestSdkConfigurationContinuation extends ContinuationImpl {
  public AppModel owner;
  public List sdkConfigs;
  public Object result;
  public int label;
  public final AppModel appModel;

  public TestSdkConfigurationContinuation(AppModel appModel, Continuation<? super TestSdkConfigurationContinuation> continuation) {
    super((Continuation) continuation);
    this.appModel = appModel;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Setting the sign bit of label is the Kotlin coroutine convention for a resumed call.
    this.label |= Integer.MIN_VALUE;
    // Null is passed for the String argument on re-entry.
    return this.appModel.loadLinkItem((String) null, this);
  }
}
