// Stand-in for the chat SDK's (not served) form value of an id list in its multipart requests.
package app.util

object ParamUtils {
    /** The ids as one comma-separated form value; null for no ids. */
    @JvmStatic
    fun toIdsValue(ids: List<*>): String? = if (ids.isEmpty()) null else ids.joinToString(",")
}
