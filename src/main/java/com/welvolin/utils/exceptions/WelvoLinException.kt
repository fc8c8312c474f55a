/*
 * Exception type whose message is the string passed to its constructor.
 */
package com.welvolin.utils.exceptions

class WelvoLinException(exception: String) : Exception(exception)
