// Stand-in for the chat SDK's (not served) two-way value (its Either): one of two kinds of
// value, e.g. a loop count or a target timestamp, a token or a timestamp, a result or an error.
package app.util

sealed class LoopBound<out A, out B> {
    /** The first kind of value (a loop count, a token, a result). */
    class Success<out A>(@JvmField val value: A) : LoopBound<A, Nothing>() {
        override fun toString() = "Success($value)"
    }

    /** The second kind of value (a timestamp, an error). */
    class ChangelogTimestamp<out B>(@JvmField val value: B) : LoopBound<Nothing, B>() {
        override fun toString() = "ChangelogTimestamp($value)"
    }

    /** The second kind of value, or null for the first (e.g. a cover URL beside a cover file). */
    fun rightOrNull(): B? = (this as? ChangelogTimestamp<B>)?.value
}
