/*
 * Exception that carries only a message, raised for deep link extraction failures.
 */
package com.welvolin.deeplink

class DeepLinkExtractorException(message: String) : Exception(message)
