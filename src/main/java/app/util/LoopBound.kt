// Stand-in for the chat SDK's (not served) Either: one of two values, a Left (Success) or a Right
// (ChangelogTimestamp); a message id or a timestamp, a token or a timestamp.
package app.util

sealed class LoopBound<out A, out B> {
    class Success<out A>(@JvmField val value: A) : LoopBound<A, Nothing>() {
        override fun toString() = "Left($value)"
    }

    class ChangelogTimestamp<out B>(@JvmField val value: B) : LoopBound<Nothing, B>() {
        override fun toString() = "Right($value)"
    }
}
