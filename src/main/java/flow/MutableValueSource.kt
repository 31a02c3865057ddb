/*
 * A ValueSource that can also be written through setValue; StateFlowImpl implements it.
 */
package flow

interface MutableValueSource<T> : ValueSource<T> {

    fun setValue(value: Cloneable?)
}
