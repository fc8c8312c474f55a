package results

import app.result.ResultCompleter

/** The callback the host's result listener gets on token expiry: it hands back the new token. */
class TokenExpiredResult(private val viewModel: ResultCompleter) : (String) -> Unit {
    override fun invoke(token: String) = viewModel.onTokenRefreshed(token)
}
