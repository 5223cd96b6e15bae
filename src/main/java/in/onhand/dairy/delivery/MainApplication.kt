/*
 * Defines the application class, which only defers to its superclass and exposes two process-wide
 * flags that start false.
 */
package `in`.onhand.dairy.delivery

import android.app.Application
import android.content.Context

class MainApplication : Application() {

    companion object {
        var isFromEditProfileScreen: Boolean = false
        var isFromLanguageChangedScreen: Boolean = false
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }


}
