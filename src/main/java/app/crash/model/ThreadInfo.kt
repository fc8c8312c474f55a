package app.crash.model

/** One thread of a crash report: its name, importance and stack frames (innermost first). */
data class ThreadInfo(val name: String, val importance: Int, val frames: List<Any>) {

    /** One stack frame: program counter, symbol, file, offset in the file, and importance. */
    data class Frame(val pc: Long, val symbol: String, val file: String?, val offset: Long, val importance: Int)

    /** Collects the fields; build fails naming the required ones still missing. */
    class Builder {
        var name: String? = null
        var importance: Int? = null
        var frames: List<Any>? = null

        fun build(): ThreadInfo {
            val missing = StringBuilder()
            if (name == null) missing.append(" name")
            if (importance == null) missing.append(" importance")
            if (frames == null) missing.append(" frames")
            if (missing.isNotEmpty()) throw IllegalStateException("Missing required properties:$missing")
            return ThreadInfo(name!!, importance!!, frames!!)
        }
    }
}
