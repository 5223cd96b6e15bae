package `in`.onhand.dairy.delivery

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.JsonObject
import dairybackend.DairyBackend
import `in`.onhand.dairy.delivery.utils.helpers.SharedPreferencesHelper
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

/** The backend stand-in on a free port for one test, with every request of the app pointed at it. */
class Backend : ExternalResource() {
    /**
     * Set in before and valid only until after.
     */
    lateinit var server: DairyBackend

    override fun before() {
        // Port 0 lets the system pick a free port.
        server = DairyBackend.start(0)
        System.setProperty("dairy.api.origin", server.url())
        // lifecycle 2.3 keeps the first Application in a static factory; each Robolectric test has a new one
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
    }

    override fun after() {
        server.stop()
        // Cleared so a later test cannot reach this stopped server.
        System.clearProperty("dairy.api.origin")
    }

    /** A saved login, as the sign-in screen leaves it, from the stand-in's reply to the seeded user's sign-in. */
    fun signIn(context: Context = RuntimeEnvironment.getApplication()) {
        val connection = URL(server.url() + "v1/delivery/account/logonM").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use {
            it.write("""{"username":"${DairyBackend.SEED_USERNAME}","password":"${DairyBackend.SEED_PASSWORD}"}""".toByteArray())
        }
        // The reply must carry token, centerPhoneCode, centerId, centerCurrencySymbol and
        // permissions; a missing one throws below.
        val reply = Gson().fromJson(connection.inputStream.reader().readText(), JsonObject::class.java)
        SharedPreferencesHelper.saveToken(context, reply["token"].asString)
        SharedPreferencesHelper.saveLogin(context, true)
        SharedPreferencesHelper.put(context, "COUNTRY_MOBILE_CODE", reply["centerPhoneCode"].asInt)
        SharedPreferencesHelper.put(context, "CenterId", reply["centerId"].asInt)
        SharedPreferencesHelper.put(context, "centerCurrencySymbol", reply["centerCurrencySymbol"].asString)
        SharedPreferencesHelper.put(context, "permissions", reply["permissions"].asString)
    }
}

/** Runs the block with the push service's token request ending as this task does (offline, no push service, ...). */
fun withPushToken(task: Task<String>, block: () -> Unit) {
    // FirebaseMessaging's static instance is swapped so getToken returns the given task. It is set
    // back to null even if block throws.
    val instance = FirebaseMessaging::class.java.getDeclaredField("instance").apply { isAccessible = true }
    instance.set(null, object : FirebaseMessaging() { override fun getToken() = task })
    try { block() } finally { instance.set(null, null) }
}

/** Runs the main looper until the condition holds (replies reach it from OkHttp's thread), 10 s at most. */
fun await(condition: () -> Boolean) {
    // Ten seconds of wall time, including the time spent idling the looper.
    val deadline = System.currentTimeMillis() + 10_000
    while (true) {
        // The looper is idled before each check so replies posted from OkHttp's thread have run.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // Throws IllegalStateException "timed out" once the deadline passes.
        check(System.currentTimeMillis() < deadline) { "timed out" }
        Thread.sleep(20)
    }
}

/**
 * setup() takes the activity through create, start and resume to visible.
 */
fun <A : Activity> launch(activity: Class<A>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), activity)): A =
    Robolectric.buildActivity(activity, intent).setup().get()

/** The message of the alert dialog on screen, once there is one. */
fun alertMessage(): String {
    // Only an AlertDialog counts. A date picker or other dialog on screen is not taken for the
    // message.
    await { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog() is AlertDialog }
    return (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()
}

/** Every text shown in the view tree, in order. */
fun texts(view: View): List<String> = when {
    // A gone or invisible view is skipped with all its children. Order is depth-first.
    view.visibility != View.VISIBLE -> emptyList()
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    // Blank texts are left out.
    view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
    else -> emptyList()
}
