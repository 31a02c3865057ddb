package fragment.errors

import androidx.fragment.app.Fragment

/**
 * Base class for exceptions that concern a single [fragment][Fragment].
 *
 * @param [fragment] The fragment that is causing this exceptional scenario.
 * @param [message] The detail message associated with this exception.
 */
abstract class FragmentException(
    val fragment: Fragment,
    message: String?
) : RuntimeException(message)
