/*
 * Waits the handler's fixed request delay, then runs the challenge request on the handler's
 * executor with its listener. Any throwable from the executor is wrapped in an
 * SDKRuntimeException.
 */
package stripe.transaction

import com.stripe.android.stripe3ds2.exceptions.SDKRuntimeException
import kotlinx.coroutines.delay
import stripe.model.ChallengeRequestData

suspend fun executeChallengeRequest(creqData: ChallengeRequestData, handler: ChallengeActionHandler.Default){
    with(handler){
        delay(ChallengeActionHandler.Default.REQUEST_DELAY_MILLIS)
        try {
            requestExecutor.execute(creqData, requestListener)
        } catch (e: Throwable) {
            throw SDKRuntimeException(RuntimeException(e))
        }
    }
}
