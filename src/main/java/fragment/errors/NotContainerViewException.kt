package fragment.errors

import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Exception thrown when a [fragment][Fragment] is added to a [container][ViewGroup] that is
 * **not** a FragmentContainerView.
 *
 * The detail message names the fragment and the container.
 */
class NotContainerViewException(fragment: Fragment, val container: ViewGroup?) : FragmentException(
    fragment,
    "Attempting to add fragment $fragment to container $container which is not " +
            "a FragmentContainerView"
)
