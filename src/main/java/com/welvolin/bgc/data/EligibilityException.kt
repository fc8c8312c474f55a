/*
 * An eligibility failure that carries an optional code and reason besides its message.
 */
package com.welvolin.bgc.data

class EligibilityException(
    val code: String?,
    message: String?,
    val reason: String?,
) :
    Exception(message)
