package app.crash.json

import android.util.JsonReader
import java.io.IOException
import java.util.Collections

/** Reading of crash reports kept as JSON: one parser per kind of element, and the array reader. */
object CrashReportJson {

    /** Reads one element from the reader's current position. */
    fun interface JsonReaderFactory {
        @Throws(IOException::class)
        fun readFromJson(reader: JsonReader): Any
    }

    /** Reads a JSON array, each element with the given parser, into an unmodifiable list. */
    @JvmStatic
    @Throws(IOException::class)
    fun parseArray(reader: JsonReader, parser: JsonReaderFactory): List<Any> {
        val items = ArrayList<Any>()
        reader.beginArray()
        while (reader.hasNext()) {
            items.add(parser.readFromJson(reader))
        }
        reader.endArray()
        return Collections.unmodifiableList(items)
    }
}
