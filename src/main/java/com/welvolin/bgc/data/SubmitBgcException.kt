/*
 * A background-check submission failure with no message or cause.
 */
package com.welvolin.bgc.data

class SubmitBgcException : Exception()
