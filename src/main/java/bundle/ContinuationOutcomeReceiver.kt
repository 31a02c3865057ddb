/*
 * Bridges a one-shot OutcomeReceiver callback to a suspended coroutine. The inherited
 * AtomicBoolean starts false. The first of onResult or onError wins compareAndSet and resumes the
 * continuation, and any later call is ignored, so the continuation resumes at most once.
 */
package bundle

import android.os.OutcomeReceiver
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation

class ContinuationOutcomeReceiver<R : Any?, E : Throwable>(
    private val continuation: Continuation<R>
) : AtomicBoolean(false), OutcomeReceiver<R, E> {

    override fun onError(error: E) {
        if (compareAndSet(false, true)) {
            continuation.resumeWith(Result.failure(error))
        }
    }

    override fun onResult(value: R) {
        if (compareAndSet(false, true)) {
            continuation.resumeWith(Result.success(value))
        }
    }

    override fun toString(): String = "ContinuationOutcomeReceiver(outcomeReceived = ${get()})"

}
