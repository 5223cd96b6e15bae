/*
 * Reports whether the active network is connected, using the deprecated NetworkInfo API, hence the
 * suppression. When there is no active network the result is false.
 */
package `in`.onhand.dairy.delivery.utils.networkutils

import android.content.Context
import android.net.ConnectivityManager

object NetworkCheck {
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
