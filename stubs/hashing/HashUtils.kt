// Stand-in for the chat SDK's (not served) hash helper.
package hashing

object HashUtils {
    @JvmStatic
    fun hash(vararg values: Any?): Int = values.contentHashCode()
}
