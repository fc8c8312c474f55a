/*
 * Runs when the transaction timer expires. It clears the timer's job, unregisters the transaction,
 * reports a TransactionTimedout error built from transactionData, and finally tells the challenge
 * status receiver.
 */
package stripe.transaction

import kotlinx.coroutines.delay
import stripe.model.ErrorCode
import stripe.model.ErrorData

suspend fun timeoutTransaction(timer: TransactionTimer.DefaultTransactionTimer){
    with(timer) {
        // If the job is cancelled during this delay, delay throws CancellationException, so
        // nothing below runs.
        delay(timeoutMillis)
        // Clears the job before the other steps, so a cancel() made afterwards finds no job to
        // cancel.
        timerJob = null
        registry.remove(transactionData.sdkTransactionId)
        errorReporter.reportError(
            ErrorData(
                transactionData.serverTransId,
                transactionData.acsTransId,
                ErrorCode.TransactionTimedout.code.toString(),
                ErrorData.ErrorComponent.ThreeDsSdk,
                ErrorCode.TransactionTimedout.description,
                "Timeout expiry reached for the transaction",
                null,
                transactionData.messageVersion,
                transactionData.sdkTransactionId
            )
        )
        // Passes an empty string and a TimeoutCallback that wraps this timer.
        challengeStatusReceiver.timedout("", TimeoutCallback(this))
    }
}
