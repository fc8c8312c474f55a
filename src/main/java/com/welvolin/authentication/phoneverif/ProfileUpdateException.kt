/*
 * Exception that carries only a message, passed straight to Exception.
 */
package com.welvolin.authentication.phoneverif

class ProfileUpdateException(message: String) : Exception(message)
