// Stand-in for the chat SDK's (not served) stats sender: what StatCollector hands a batch of
// stats to (ChatMain uploads it); the callback gets whether the upload succeeded.
package functions

fun interface StatSender<in A, in B, in C, out R> {
    fun send(deviceId: A, stats: B, callback: C): R
}
