// Stand-in for the chat SDK's (not served) Either of its create params: one of two values, the
// left (e.g. a cover file, member users) or the right (a cover URL, member ids).
package app.either

sealed class Either<out L, out R> {
    class Left<out L>(@JvmField val value: L) : Either<L, Nothing>()

    class Right<out R>(@JvmField val value: R) : Either<Nothing, R>()

    /** The right value, or null for a left one. */
    fun rightOrNull(): R? = (this as? Right<R>)?.value
}
