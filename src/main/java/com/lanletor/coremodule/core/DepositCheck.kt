/*
 * Carries whether to show an alert, with a nullable title and description.
 */
package com.lanletor.coremodule.core

import androidx.annotation.Keep

@Keep
data class DepositCheck(
    val shouldShowAlert: Boolean?,
    val alertTitle: String?,
    val alertDescription: String?,
)
