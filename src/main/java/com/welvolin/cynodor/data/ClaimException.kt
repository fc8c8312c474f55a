/*
 * Defines an exception built only from a message passed to Exception.
 */
package com.welvolin.cynodor.data

class ClaimException(message: String) : Exception(message)
