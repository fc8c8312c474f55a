package paydistribution

/**
 * How the account's pay distribution ended: fully, or only in part (some allocations failed, and
 * the error mapping of errorCode marks the error as partial).
 */
sealed class PdResult {
    object Success : PdResult()

    data class Partial(val errorCode: String) : PdResult()
}
