/*
 * A cancellable timer for a challenge transaction that exposes its timeout state as LiveData.
 * DefaultTransactionTimer holds the state that timeoutTransaction reads and clears: the running
 * job, the registry entry keyed by sdkTransactionId, and the timeout length. cancel and
 * timeoutTransaction both remove that registry entry.
 */
package stripe.transaction

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.stripe.android.stripe3ds2.transaction.ChallengeStatusReceiver
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import stripe.model.ChallengeRequestData

interface TransactionTimer {

    fun getTimeoutLiveData(): LiveData<Boolean>
    fun cancel()

    class DefaultTransactionTimer(
        val challengeStatusReceiver: ChallengeStatusReceiver,
        timeoutMinutes: Int,
        val errorReporter: ErrorReporter,
        val transactionData: ChallengeRequestData,
        val scope: CoroutineScope
    ) : TransactionTimer {
        var timerJob: Job? = null
        // Every timer instance shares the same TimerRegistry.Default object.
        val registry: TimerRegistry = TimerRegistry.Default
        // Converts minutes to milliseconds. For example, a timeoutMinutes of 5 gives 300000.
        val timeoutMillis: Long = TimeUnit.MINUTES.toMillis(timeoutMinutes.toLong())
        val timeoutEmitter = MutableLiveData<Boolean>()
        // distinctUntilChanged hides repeated equal values, so observers see each change of
        // timeout state only once.
        val timeout: LiveData<Boolean> = Transformations.distinctUntilChanged(timeoutEmitter)

        override fun cancel() {
            // If no job is set, the cancel step is skipped. Clearing the field and removing the
            // registry entry still run, so calling cancel twice is harmless.
            timerJob?.cancel()
            timerJob = null
            registry.remove(transactionData.sdkTransactionId)
        }

        override fun getTimeoutLiveData(): LiveData<Boolean> {
            return timeout
        }
    }
}
