// Stand-in for the chat SDK's (not served) upload progress listener: hears how much of a file
// upload (by request id) has gone out.
package events

interface EventListener {
    fun onEvent(requestId: String, bytesSent: Long, totalBytesSent: Long, totalBytesToSend: Long)
}
