/*
 * Robolectric tests that pass push messages straight to
 * AppFirebaseMessagingService.onMessageReceived and then inspect the notification manager. A
 * message with a notification part must be posted with its title and text. A data-only message
 * must be taken without a crash and post nothing.
 */
package `in`.onhand.dairy.delivery.firebase

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppFirebaseMessagingServiceTest {
    @Test
    fun aPushMessageIsPostedAsANotificationWithItsTitleAndText() {
        val service = Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage("dairy", mapOf("type" to "bill"),
            RemoteMessage.Notification("Bill generated", "Your bill up to today is ready", null, null, null)))

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails unless exactly one notification was posted, so a duplicate post also
        // breaks the test.
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("Bill generated", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Your bill up to today is ready", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun aDataOnlyPushMessageIsTakenWithoutCrashing() {
        val service = Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get()
        // The notification part is null here, so the service must not read a title or body from
        // it.
        service.onMessageReceived(RemoteMessage("dairy", mapOf("type" to "bill"), null))
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals(0, shadowOf(manager).allNotifications.size)
    }
}
