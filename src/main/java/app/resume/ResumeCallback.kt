/*
 * Handles a nullable Throwable: null means success, and the value then comes from source.d(); a
 * CancellationException goes to cancel(true), and any other throwable goes to j. Each path sets
 * completer.d to true first and clears a, b and c only when the call on completer.b.b returns
 * true.
 */
package app.resume

import ib.b0_2
import t.b_2
import java.util.concurrent.CancellationException

// Completes the completer's future with the outcome of the source; the completer's references are dropped once the future accepted it.
class ResumeCallback(val completer: b_2<Any?>, val source: b0_2<Any?>) : Function1<Throwable?, Unit> {
    override fun invoke(throwable: Throwable?) {
        if (throwable != null) {
            if (throwable is CancellationException) {
                completer.d = true
                val future = completer.b
                if (future != null && future.b.cancel(true)) {
                    completer.a = null
                    completer.b = null
                    completer.c = null
                }
            } else {
                completer.d = true
                val future = completer.b
                if (future != null && future.b.j(throwable)) {
                    completer.a = null
                    completer.b = null
                    completer.c = null
                }
            }
            return
        }

        // source.d() is read only after the null check, so it is never called on the failure or
        // cancellation paths.
        val value = source.d()
        completer.d = true
        val future = completer.b
        if (future != null && future.b.i(value)) {
            completer.a = null
            completer.b = null
            completer.c = null
        }
    }
}
