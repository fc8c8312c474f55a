package com.welvolin.bgc.data

/**
 * A license submission failure, where both code and message may be null.
 */
class SubmitFileLicenseException(
    @JvmField val code: String?,
    message: String?,
) : Exception(message)
