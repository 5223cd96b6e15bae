package `in`.onhand.dairy.delivery

import android.app.Activity
import android.content.Intent
import android.os.Looper
import `in`.onhand.dairy.delivery.utils.database.DeliveryDatabase
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app's host here (README, "Start"): starts the backend stand-in, launches the manifest's launcher as Android
 * would, lets its timers and replies run, and prints each screen it reaches with the text on it.
 * `-DsavedLogin=true` starts it as a phone with the seeded user's saved login.
 */
@RunWith(RobolectricTestRunner::class)
class AppHost {
    @get:Rule val backend = Backend()

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        if (System.getProperty("savedLogin") == "true") {
            backend.signIn()
            // Stored as a phone that already ran this version would have it.
            DeliveryDatabase(app, null).addVersionDetail("1.0.5")
        }
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        // Follows the chain of screens until one starts no other.
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val screen = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(screen, intent).setup().get()
            intent = null
            // Up to ten rounds, each 0.3 s of real time for replies from other threads and 1 s of
            // looper time for timers.
            for (second in 1..10) {
                Thread.sleep(300)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                // a screen of this app; a system one (e.g. the notification permission request) is not hosted here
                intent = shadowOf(app).nextStartedActivity?.takeIf { it.component != null } ?: continue
                break
            }
            // Printed after the waiting, so the text shows what the screen held once its replies
            // arrived.
            println("== ${screen.simpleName} ==")
            texts(activity.window.decorView).forEach { println("   $it") }
        }
    }
}
