package errors

/**
 * The SDK's start-up errors. Each kind has one shared instance, which the view models throw and
 * the result listener is told about (BelsaroErrorType); the error screen tells them apart by class.
 */
open class InvalidLinkKeyException : Exception("Invalid link key")
object InvalidLinkKey : InvalidLinkKeyException()

open class InvalidUserTokenException : Exception("Invalid user token")
object InvalidUserToken : InvalidUserTokenException()

open class InvalidPdConfigException : Exception("Invalid pay distribution config")
object InvalidPdConfig : InvalidPdConfigException()

open class InvalidLinkItemsException : Exception("Invalid link items")
object InvalidLinkItems : InvalidLinkItemsException()

open class UnsupportedAndroidVersionException : Exception("Unsupported Android version")
object UnsupportedAndroidVersion : UnsupportedAndroidVersionException()

open class CallbackUndefinedException : Exception("Callback undefined")
object CallbackUndefined : CallbackUndefinedException()

/** An error the screens show themselves; the result listener is not told. */
open class HandledError(message: String? = null) : Exception(message)
