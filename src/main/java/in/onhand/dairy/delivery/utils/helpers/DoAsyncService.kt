/*
 * Runs the given handler once on an AsyncTask background thread, starting execution immediately
 * upon construction.
 */
package `in`.onhand.dairy.delivery.utils.helpers

import android.os.AsyncTask

class DoAsyncService(val handler: () -> Unit) : AsyncTask<Void, Void, Void>() {

    private var hasError = false

    init {
        execute()
    }

    @Deprecated("Deprecated in Java")
    override fun doInBackground(vararg params: Void?): Void? {
        handler()
        return null
    }
}
