/*
 * Requests runtime permissions through an activity-result contract and maps each permission name
 * to whether it was granted. getSynchronousResult answers at once when the input is empty or every
 * permission is already held. Its null return means a launch is needed, and createIntent then
 * builds a request carrying the names. parseResult rebuilds the map from the names and grant codes
 * in the returned Intent. It yields an empty map whenever data is missing or the result is not OK.
 */
package resultcontracts

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import compat.PermissionCompat

/**
 * An [ActivityResultContract] to request the runtime permissions,
 * returning a mapping of the permission to the boolean grant result.
 */
class RequestMultiplePermissions : ActivityResultContract<Array<String>, Map<String, Boolean>>() {
    override fun createIntent(context: ComponentActivity, input: Array<String>): Intent {
        return Intent(ACTION_REQUEST_PERMISSIONS)
            .putExtra(EXTRA_PERMISSIONS, input)
    }

    override fun getSynchronousResult(
        context: ComponentActivity,
        input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        // An empty request finishes at once with an empty map and no launch.
        if (input.isEmpty()) {
            return SynchronousResult(emptyMap())
        }
        var allGranted = true
        // Stops at the first permission not held, because one missing permission is enough to
        // require asking the system.
        for (p in input) {
            if (PermissionCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false
                break
            }
        }
        if (allGranted) {
            val output = input.associateWith { true }
            return SynchronousResult(output)
        }
        return null
    }

    override fun parseResult(intent: Intent?, resultCode: Int): Map<String, Boolean> {
        // A cancelled or failed result yields an empty map rather than false entries.
        if (resultCode != Activity.RESULT_OK) {
            return emptyMap()
        }
        if (intent == null) {
            return emptyMap()
        }

        val permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS)
        val grantResults = intent.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS)
        if (grantResults == null || permissions == null) {
            return emptyMap()
        }
        // Converts each grant code to a Boolean, keeping the index order of grantResults.
        val grantState = grantResults.mapTo(ArrayList(grantResults.size)) {
            (it == PackageManager.PERMISSION_GRANTED)
        }
        // Skip null entries in the returned permission names
        val resultPermissions = ArrayList<String>()
        for (permission in permissions) {
            if (permission != null) resultPermissions.add(permission)
        }
        // zip pairs names and codes by position and stops at the shorter list, and toMap keeps the
        // last value for a repeated name. For example, names [A, B] with codes [GRANTED, DENIED]
        // give {A=true, B=false}.
        return (resultPermissions zip grantState).toMap()
    }

    companion object {
        /**
         * Intent action used to request permissions.
         */
        const val ACTION_REQUEST_PERMISSIONS =
            "androidx.activity.result.contract.action.REQUEST_PERMISSIONS"

        /**
         * A [String] array of permissions.
         */
        const val EXTRA_PERMISSIONS =
            "androidx.activity.result.contract.extra.PERMISSIONS"

        /**
         * An [IntArray] of grant results for the corresponding permissions which
         * have been requested.
         */
        const val EXTRA_PERMISSION_GRANT_RESULTS =
            "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"
    }
}
