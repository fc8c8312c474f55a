// Stand-in for the chat SDK's (not served) id-list mapping of its create requests.
package app.common.config

import app.util.LoopBound

object MappingUtils {
    /**
     * The ids a create param holds: for members given as users (the either's first kind) their ids through
     * [mapper], for ids (its second kind, or a plain list) the ids themselves, for none [default].
     */
    @JvmStatic
    fun mapItems(value: Any?, default: List<*>?, mapper: (Any?) -> Any?): List<*>? = when (value) {
        is LoopBound.Success<*> -> (value.value as List<*>).map(mapper)
        is LoopBound.ChangelogTimestamp<*> -> value.value as List<*>
        is List<*> -> value
        else -> default
    }
}
