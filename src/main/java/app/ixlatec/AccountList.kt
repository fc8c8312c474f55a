package app.ixlatec

import com.google.gson.annotations.SerializedName

/** One page of the link user's accounts. */
class AccountList(@SerializedName("results") val accounts: List<Account>?)
