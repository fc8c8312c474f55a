// Stand-in for the chat SDK's (not served) timestamp bound of a collection: the newest (or oldest) creation
// time its loaded messages reach; it only moves outward.
package app.collection

class TsLimit(initial: Long, private val latest: Boolean) {
    @Volatile
    var value: Long = initial
        private set

    /** Moves the bound to ts when ts lies beyond it. */
    @Synchronized
    fun update(ts: Long) {
        if (if (latest) ts > value else ts < value) value = ts
    }

    override fun toString() = value.toString()
}
