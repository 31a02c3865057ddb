/*
 * Holds a lazily created backing array whose slots are addressed by a logical index masked with
 * the array size minus one.
 */
package flow

import androidx.fragment.app.z_2

/**
 * A ring buffer backed by an array; indices are masked by the array size.
 */
class RingBuffer<T>(private val capacity: Int, initialHead: Int, initialCount: Int) :
    z_2() {
    private var buffer: Array<Any?>? = null
    private var tailIndex: Long = 0
    private var headIndex: Long = 0
    private var count: Int = 0

    fun available(): Long = minOf(tailIndex, headIndex)

    /**
     * Resizes the backing array.
     */
    fun resizeBuffer(oldBuffer: Array<Any?>?, oldCapacity: Int, newCapacity: Int): Array<Any?> {
        // A zero or negative capacity is rejected before any array is allocated.
        if (newCapacity <= 0) throw IllegalStateException("Buffer size overflow")
        val newBuffer = arrayOfNulls<Any>(newCapacity)
        buffer = newBuffer
        // With no old array there is nothing to copy; the new array is already stored in buffer.
        if (oldBuffer == null) return newBuffer
        val head = available()
        for (i in 0 until oldCapacity) {
            // Each entry keeps its logical index. For example, with head 5, old size 4 and new
            // size 8, index 5 moves from slot 1 to slot 5.
            newBuffer[(head + i).toInt() and (newCapacity - 1)] =
                oldBuffer[(head + i).toInt() and (oldBuffer.size - 1)]
        }
        return newBuffer
    }

}
