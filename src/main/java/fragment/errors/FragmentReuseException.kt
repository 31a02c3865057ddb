package fragment.errors

import androidx.fragment.app.Fragment

/**
 * Exception thrown when attempting to reuse a [fragment][Fragment].
 *
 * The detail message names the fragment and the previous ID it was given.
 */
class FragmentReuseException(fragment: Fragment, previousFragmentId: String) : FragmentException(
    fragment,
    "Attempting to reuse fragment $fragment with previous ID $previousFragmentId"
)
