package `in`.onhand.dairy.delivery.modules.home.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import dairybackend.DairyBackend
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.ScriptedServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ForceUpdateActivityTest {
    @Test
    fun updateNowOpensTheStorePageAndBackLeavesTheApp() {
        val activity = Robolectric.buildActivity(ForceUpdateActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.txt_updateNow).performClick()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=in.onhand.dairy", store.dataString)

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    /** The splash is reached by name: it comes into the build with Home (until then this test skips). */
    @Test
    fun theSplashOpensTheNoticeWhenTheStandInHoldsANewerVersion() {
        val splash = runCatching {
            @Suppress("UNCHECKED_CAST")
            Class.forName("in.onhand.dairy.delivery.modules.login.ui.SplashScreenActivity") as Class<out Activity>
        }.getOrNull()
        assumeTrue("SplashScreenActivity is not in the build yet", splash != null)
        ScriptedServer().use { waiter ->
            val backend = DairyBackend.start(0)
            try {
                System.setProperty("dairy.api.origin", backend.url())
                backend.setLatestVersion(7)
                val activity = Robolectric.buildActivity(splash!!).setup().get()
                var next: Intent? = null
                waiter.await { next = next ?: shadowOf(activity).nextStartedActivity; next != null }
                assertEquals(ForceUpdateActivity::class.java.name, next!!.component!!.className)
            } finally {
                backend.stop()
            }
        }
    }
}
