package allocation

/**
 * Why the pay split on the edit screen (PayDistributionEditFragment) can't be sent: a missing or
 * extra remainder, percents that don't make 100, a bank's value under, above or not equal to its
 * limit (name and formatted limit), more allocations than allowed (limit and excess), or banks
 * left without a value.
 */
sealed class AllocationError {
    object NoRemainder : AllocationError()
    object MoreThanOneRemainder : AllocationError()
    object Percent : AllocationError()
    object FirstRemainder : AllocationError()
    object ValueOk : AllocationError()
    object Undefined : AllocationError()
    data class Under(val name: String, val limit: String) : AllocationError()
    data class Above(val name: String, val limit: String) : AllocationError()
    data class NotEqual(val name: String, val limit: String) : AllocationError()
    data class Exceeded(val limit: String, val excess: String) : AllocationError()

    companion object {
        /** The tree's per-bank range check result (AppHelpers.resolveRangeWarning) as an error. */
        @JvmStatic
        fun of(warning: bankvalues.RangeWarning?): AllocationError? = when (warning) {
            is bankvalues.RangeWarning.Below -> Under(warning.name, warning.amount)
            is bankvalues.RangeWarning.Above -> Above(warning.name, warning.amount)
            is bankvalues.RangeWarning.Between -> NotEqual(warning.name, warning.amount)
            else -> null
        }
    }
}
