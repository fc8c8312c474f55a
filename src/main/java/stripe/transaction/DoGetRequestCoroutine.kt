/*
 * Builds a GET connection on the client's work context, then connects and reads the status on the
 * caller's context. Only a 200 response hands its body stream back to the caller, who must close
 * it.
 */
package stripe.transaction

import java.io.InputStream
import java.net.HttpURLConnection
import kotlinx.coroutines.withContext

// Any failure, including a non-200 status, yields null.
suspend fun doGetRequest(httpClient : StripeHttpClient) : InputStream? {
    try {
        with(httpClient){
            val connection = withContext(workContext) { createGetConnection() } as HttpURLConnection
            connection.connect()
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                // On any other status, the error stream is closed. The finally block disconnects
                // even if that close throws.
                try {
                    connection.errorStream?.close()
                } finally {
                    connection.disconnect()
                }
                return null
            }
            return connection.inputStream
        }
    } catch (e: Throwable) {
        return null
    }
}
