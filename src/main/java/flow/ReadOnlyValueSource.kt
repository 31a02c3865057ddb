/*
 * Exposes a StateFlowImpl only through getValue, hiding its setValue.
 */
package flow

class ReadOnlyValueSource<T>(delegate: StateFlowImpl<T>) : ValueSource<T> {

  private val delegate: ValueSource<T> = delegate

  override fun getValue(): T? =
    delegate.getValue()

}
