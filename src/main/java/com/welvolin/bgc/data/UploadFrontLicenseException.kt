/*
 * A front license upload failure that requires a non-null message.
 */
package com.welvolin.bgc.data

class UploadFrontLicenseException(message: String) : Exception(message)
