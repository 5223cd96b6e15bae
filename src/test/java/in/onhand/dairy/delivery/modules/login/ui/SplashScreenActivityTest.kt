/*
 * Robolectric tests of where the splash screen goes next, depending on saved login and the version
 * the backend holds. nextScreenAfterSplash launches the splash screen and advances main-looper
 * time two seconds per poll until an activity is started, then returns that activity's class name.
 * A forced update is checked down to the store link its button opens.
 */
package `in`.onhand.dairy.delivery.modules.login.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import `in`.onhand.dairy.delivery.Backend
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.await
import `in`.onhand.dairy.delivery.launch
import `in`.onhand.dairy.delivery.modules.home.ui.ForceUpdateActivity
import `in`.onhand.dairy.delivery.modules.home.ui.HomeActivity
import `in`.onhand.dairy.delivery.modules.home.ui.SyncActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashScreenActivityTest {
    @get:Rule val backend = Backend()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Each call launches a new splash screen, so calls made in turn see whatever state the
     * previous run left behind.
     */
    private fun nextScreenAfterSplash(): String {
        launch(SplashScreenActivity::class.java)
        var next: Intent? = null
        await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            next = shadowOf(app).nextStartedActivity
            next != null
        }
        return next!!.component!!.className
    }

    @Test
    fun withoutASavedLoginTheSplashGoesToSignIn() {
        assertEquals(LoginwithpasswordActivity::class.java.name, nextScreenAfterSplash())
    }

    @Test
    fun aSavedLoginGoesToSyncOnTheFirstRunOfThisVersionThenHome() {
        // With a saved login, the first splash goes to sync and the second to home, so the first
        // run must record that sync was done for this version.
        backend.signIn()
        assertEquals(SyncActivity::class.java.name, nextScreenAfterSplash())
        assertEquals(HomeActivity::class.java.name, nextScreenAfterSplash())
    }

    @Test
    fun anOlderVersionThanTheBackendHoldsMustUpdateFirst() {
        // The backend's latest version is set to 7, and the splash must send the user to the
        // update notice.
        backend.server.setLatestVersion(7)
        assertEquals(ForceUpdateActivity::class.java.name, nextScreenAfterSplash())
        val notice = launch(ForceUpdateActivity::class.java)
        notice.findViewById<View>(R.id.txt_updateNow).performClick()
        // The update button opens the store page for the app's package through a market URI.
        assertEquals("market://details?id=in.onhand.dairy.delivery", shadowOf(notice).nextStartedActivity.dataString)
    }
}
