/*
 * Exception with an empty message, identified only by its type.
 */
package com.welvolin.authentication.utils

class TokenIdNullException : Exception("")
