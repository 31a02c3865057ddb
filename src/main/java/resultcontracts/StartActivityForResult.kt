package resultcontracts

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.a_2

/**
 * An [ActivityResultContract] that launches the given [Intent] as it is
 * and wraps the returned data and result code.
 */
class StartActivityForResult : ActivityResultContract<Intent, a_2>() {
    /**
     * The given intent is launched unchanged.
     */
    override fun createIntent(context: ComponentActivity, input: Intent) = input

    /**
     * The data and result code are wrapped as-is, even when the result is not OK.
     */
    override fun parseResult(intent: Intent?, resultCode: Int) =
        a_2(intent, resultCode)
}
