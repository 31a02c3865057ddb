/*
 * Pairs a view model class with the function that builds it from creation extras.
 */
package viewmodel

import androidx.lifecycle.c0_2
import androidx.lifecycle.i0_2

public class ViewModelInitializer<T : i0_2>(
    public val viewModelClass: Class<T>
) {
    /**
     * The cast is unchecked, so a wrong function type fails only when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    public val initializer: (CreationExtras) -> T = c0_2.d as (CreationExtras) -> T
}
