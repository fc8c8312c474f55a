package com.welvolin.bgc.data

/**
 * A license submission failure, where both licenseId and message may be null.
 */
class SubmitFileLicenseException(
    val licenseId: String?,
    message: String?,
) : Exception(message)
