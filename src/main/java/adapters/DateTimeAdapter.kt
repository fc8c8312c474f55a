package adapters

import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The Apollo client's adapter of the Datetime scalar: ISO-8601 text in UTC (with or without
 * milliseconds) on the wire, java.util.Date in the app.
 */
class DateTimeAdapter : CustomTypeAdapter<Date> {

    override fun decode(value: CustomTypeValue<*>): Date {
        val text = value.value.toString()
        for (pattern in PATTERNS) {
            try {
                return format(pattern).parse(text) ?: continue
            } catch (e: ParseException) {
                // try the next form
            }
        }
        throw IllegalArgumentException("Not a Datetime: $text")
    }

    override fun encode(value: Date): CustomTypeValue<*> =
        CustomTypeValue.GraphQLString(format(PATTERNS[0]).format(value))

    private fun format(pattern: String) =
        SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    companion object {
        private val PATTERNS = arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd")
    }
}
