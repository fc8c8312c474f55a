/*
 * Observer for the accounts list. On every emission it sets the shared BooleanRef to true and then
 * calls the continuation. The ref is shared by reference, so its creator sees the change, and the
 * flag is already set when the callback runs.
 */
package accountui;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class AccountsReadyObserver implements Observer {
  public final BooleanRef $isAccountsReady;
  public final Function0 $continueIfDataIsReady;

  @Override
  public final void onChanged(Object obj) {
    BooleanRef booleanRef = $isAccountsReady;
    Function0 function0 = $continueIfDataIsReady;
    List list = (List) obj;
    booleanRef.element = true;
    function0.invoke();
  }

  public AccountsReadyObserver(BooleanRef booleanRef, Function0 function0) {
    this.$isAccountsReady = booleanRef;
    this.$continueIfDataIsReady = function0;
  }
}
