// Stand-in for the chat SDK's (not served) id-list mapping of its create requests.
package app.common.config

import app.either.Either

object MappingUtils {
    /**
     * The ids a create param holds: for members given as users (Either.Left) their ids through
     * [mapper], for ids (Either.Right or a plain list) the ids themselves, for none [default].
     */
    @JvmStatic
    fun mapItems(value: Any?, default: List<*>?, mapper: (Any?) -> Any?): List<*>? = when (value) {
        is Either.Left<*> -> (value.value as List<*>).map(mapper)
        is Either.Right<*> -> value.value as List<*>
        is List<*> -> value
        else -> default
    }
}
