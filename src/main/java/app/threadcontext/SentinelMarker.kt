package app.threadcontext

/**
 * A unique marker value (a coroutine-internals "symbol"): compared by identity, it stands for a
 * state no real value can take, e.g. NO_DECISION or NO_VALUE. Its text is the name in angle brackets.
 */
class SentinelMarker(@JvmField val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
