package app.belsaro.api

import app.ixlatec.Account

// The account calls of the link API (connect, update, re-authenticate, MFA, pay distribution,
// user actions) all answer with the account as it stands after the call.
internal typealias AccountResponse = Account
internal typealias CouponResponse = Account
internal typealias CouponBatchResponse = Account
internal typealias HttpResponse = Account
