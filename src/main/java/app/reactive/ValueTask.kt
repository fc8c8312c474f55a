// Stand-in for the chat SDK wrapper's (not served) one-value task: the subscribe action of a Single
// of a String (a created channel's URL), under the name its implementers use.
package app.reactive

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

typealias ValueEmitter = SingleEmitter<String>

interface ValueTask : SingleOnSubscribe<String> {
    fun lookup(emitter: ValueEmitter)

    override fun subscribe(emitter: SingleEmitter<String>) = lookup(emitter)
}
