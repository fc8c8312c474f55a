package util

import app.forms2.AccountResultNotifier
import app.ixlatec.Account

/** Tells the host's result listener what changed between the previous and this account state. */
fun Account.dispatchStateChanges(previous: Account?) = AccountResultNotifier.dispatchStateChanges(this, previous)
