/*
 * Asks only for the permissions that are not yet granted, and judges the answer by one fixed
 * request code. The activity must pass its onRequestPermissionsResult arguments on to
 * handlePermissionsResult. This is needed because checkAndRequestPermissions runs its granted
 * callback only when nothing is missing.
 */
package `in`.onhand.dairy.delivery.utils

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionHelper(private val activity: Activity) {

    fun checkAndRequestPermissions(
        permissions: Array<String>,
        onPermissionsGranted: () -> Unit,
        onPermissionsDenied: () -> Unit
    ) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        // When every permission is already granted, no dialog appears and the granted callback
        // runs at once.
        if (missing.isEmpty()) {
            onPermissionsGranted()
        } else {
            ActivityCompat.requestPermissions(activity, missing.toTypedArray(), PERMISSION_REQUEST_CODE)
        }
    }

    fun handlePermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
        onGranted: () -> Unit,
        onDenied: () -> Unit
    ) {
        // Results for any other request code are ignored, so the activity can route all of its
        // results here.
        if (requestCode != PERMISSION_REQUEST_CODE) return
        // An empty result array, as from an interrupted request, counts as denied.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            onGranted()
        } else {
            onDenied()
        }
    }

    companion object {
        const val PERMISSION_REQUEST_CODE = 1001
    }
}
