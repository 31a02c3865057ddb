package fragment.errors

import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Exception thrown when the `<fragment>` tag is used to add a [fragment][Fragment] to a
 * [container][ViewGroup].
 *
 * The detail message names the fragment and the container.
 */
class FragmentTagException(fragment: Fragment, val container: ViewGroup?) : FragmentException(
    fragment,
    "Attempting to use <fragment> tag to add fragment $fragment to container $container"
)
