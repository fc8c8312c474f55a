package app.concurrent

import app.crash.json.CrashReportJson
import app.crash.model.ThreadInfo

/** Element parsers for crash-report JSON. */
object JsonParsers {

    /**
     * Reads one stack frame: "pc", "symbol", "file", "offset" and "importance"; other names are
     * skipped. A frame without a symbol fails with "Null symbol".
     */
    @JvmField
    val frameParser = CrashReportJson.JsonReaderFactory { reader ->
        var pc = 0L
        var symbol: String? = null
        var file: String? = null
        var offset = 0L
        var importance = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "pc" -> pc = reader.nextLong()
                "symbol" -> symbol = reader.nextString()
                "file" -> file = reader.nextString()
                "offset" -> offset = reader.nextLong()
                "importance" -> importance = reader.nextInt()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        ThreadInfo.Frame(pc, symbol ?: throw NullPointerException("Null symbol"), file, offset, importance)
    }
}
