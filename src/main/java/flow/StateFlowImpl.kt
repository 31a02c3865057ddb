package flow

import androidx.fragment.app.z_2
import constants.ColorConstants
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Holds a single state value; a null value is stored as a sentinel marker.
 * Updates are synchronized with a trivial lock and tracked by a sequence counter.
 */
class StateFlowImpl<T>(initialState: Any?) : z_2(), MutableValueSource<T> {
    @Volatile
    private var _state: Any? = initialState

    @Suppress("UNCHECKED_CAST")
    override fun getValue(): T?  {
        val value = stateUpdater.get(this)
        // Null is stored as the ColorConstants.NULL sentinel, so the sentinel reads back as null.
        return if (value === ColorConstants.NULL) null else value as T
    }

    override fun setValue(value: Cloneable?) {
        updateState(value ?: ColorConstants.NULL)
    }

    private fun updateState(newState: Any) {
        var curSequence: Int
        synchronized(this) {
            val oldState = stateUpdater.get(this)
            // Compared with equals, so an equal but distinct value is not stored.
            if (oldState == newState) return // Don't do anything if value is not changing
            stateUpdater.set(this, newState)
            curSequence = sequence
            if (curSequence and 1 == 0) { // even sequence means no ongoing update
                curSequence++ // make it odd
                sequence = curSequence
            } else {
                // update is already in progress, save one to indicate that we did an update
                sequence = curSequence + 2
                // The sequence stays odd, so the thread already updating sees the change and loops
                // again.
                return
            }
        }
        // Loop until no concurrent update has changed the sequence, then make it even again
        while (true) {
            synchronized(this) {
                if (sequence == curSequence) { // nothing changed, we are done
                    sequence = curSequence + 1 // make sequence even again
                    return
                }
                // reread the sequence for the next loop under the lock
                curSequence = sequence
            }
        }
    }

    companion object {
        /**
         * The field is looked up by the string "_state"; renaming the property breaks this when
         * the class loads.
         */
        private val stateUpdater = AtomicReferenceFieldUpdater.newUpdater(
            StateFlowImpl::class.java, Any::class.java, "_state")
    }

    /**
     * Odd while an update is in progress, even when idle; starts at 0.
     */
    private var sequence = 0
}
