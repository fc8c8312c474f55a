package viewmodel

import app.allocation.Scales

/**
 * Decimal places the pay split edit screen allows in amounts and in percents (the scale of the
 * bank allocations' minimums); the split list reads it as its Scales.
 */
class AllocationConfig(val minAmountPrecision: Int, val minPercentPrecision: Int) {
    fun toScales() = Scales(minAmountPrecision, minPercentPrecision)
}
