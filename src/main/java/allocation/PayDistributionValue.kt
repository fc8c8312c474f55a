package allocation

/**
 * The edit screen's name for one bank row of the split: the tree's BankValue (name, remainder
 * flag, value, index, allocation, fixed, undefined). PayDistributionEditFragment reads its
 * isRemainder and isUndefined through the extensions beside the fragment.
 */
typealias PayDistributionValue = app.bankvalues.BankValue
