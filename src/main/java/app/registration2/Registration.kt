package app.registration2

/**
 * Suspending registration for a uuid; the result comes back when the call finishes.
 */
interface Registration {
    suspend fun register(uuid: String): Any?
}
