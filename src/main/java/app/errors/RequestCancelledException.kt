package app.errors

/** A link API call that was cancelled before it finished (the coroutine was cancelled). */
object RequestCancelledException : Exception("Request cancelled")
