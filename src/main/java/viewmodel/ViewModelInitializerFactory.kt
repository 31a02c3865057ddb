package viewmodel

import androidx.lifecycle.i0_2
import androidx.lifecycle.l0_2

/**
 * Factory class for the Initializers that must be given when creating your [i0_2]
 */
public class ViewModelInitializerFactory(
    vararg val initializers: ViewModelInitializer<*>
) : l0_2.b_2 {

    /**
     * Always throws, because creation needs extras; only the two-argument method builds anything.
     */
    override fun a(c: Class<*>): i0_2 {
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires " +
                "`CreationExtras` to be passed into `create` method."
        )
    }

    /**
     * Runs every initializer registered for [c] and returns the result of the last one
     *
     * @throws IllegalArgumentException if no initializer set or registered for this ViewModel type
     */
    public override fun b(c: Class<*>, extras: InitialCreationExtras): i0_2 {
        var viewModel: i0_2? = null
        // Every matching initializer runs, and a later result replaces an earlier one. A result
        // that is not an i0_2 becomes null and can wipe an earlier match.
        for (initializer in initializers) {
            if (initializer.viewModelClass == c) {
                viewModel = initializer.initializer(extras) as? i0_2
            }
        }
        return viewModel
            ?: throw IllegalArgumentException("No initializer set for given class ${c.name}")
    }
}
