/*
 * An address update failure whose message may be null.
 */
package com.welvolin.bgc.data

class UpdateUserAddressException(message: String?) : Exception(message)
