package resultcontracts

import android.content.Intent
import androidx.activity.ComponentActivity

/**
 * A contract specifying that an activity can be called with an input of type [I]
 * and produce an output of type [O].
 */
abstract class ActivityResultContract<I, O> {
    /**
     * Returns a result without launching an activity.
     *
     * @param context the activity the contract is used from
     * @param input the input of the contract
     * @return synchronous result of the contract or null if the activity has to be launched
     */
    open fun getSynchronousResult(context: ComponentActivity, input: I): SynchronousResult<O>? {
        // The default of null means the activity is always launched. Subclasses override this to
        // answer without launching when the result is already known.
        return null
    }

    /**
     * A wrapper class that holds the result of a contract that was computed
     * without launching an activity for result.
     *
     * @param value Synchronous result of your contract
     */
    class SynchronousResult<T>(val value: T)

    /**
     * Creates the intent used to launch the activity.
     *
     * @param context the activity the contract is used from
     * @param input the input of the contract
     * @return Intent used to launch the activity
     */
    abstract fun createIntent(context: ComponentActivity, input: I): Intent

    /**
     * Converts the data and result code returned by the activity
     * to an output value that you can use.
     *
     * @param intent The data returned by the activity, may be null
     * @param resultCode The result code returned by the activity
     *
     * @return Output for this contract.
     */
    abstract fun parseResult(intent: Intent?, resultCode: Int): O
}
