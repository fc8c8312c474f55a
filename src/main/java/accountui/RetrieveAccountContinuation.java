/*
 * Continuation for a suspending AccountModel call. On resume it stores the incoming value in
 * result, marks label as resumed and re-enters fetchAccount$app_release with itself.
 */
package accountui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.belsaro.ui.global.AccountModel", f = "AccountModel.kt", l = {256}, m = "retrieveAccount")
public final class RetrieveAccountContinuation extends ContinuationImpl {
  public AccountModel owner;
  public Object result;
  public int label;
  public final AccountModel model;

  public RetrieveAccountContinuation(AccountModel accountModel, Continuation<? super RetrieveAccountContinuation> continuation) {
    super((Continuation) continuation);
    this.model = accountModel;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Setting the sign bit of label is the Kotlin coroutine convention for a resumed call.
    this.label |= Integer.MIN_VALUE;
    // Null is passed for the String argument on re-entry.
    return this.model.fetchAccount$app_release((String) null, this);
  }
}
