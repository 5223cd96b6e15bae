/*
 * Turns Firebase Cloud Messaging events into local effects. A refreshed token is saved in shared
 * preferences, and a message with a notification payload becomes a system notification. Tapping
 * that notification opens the splash screen, passing the payload's click action along. Building
 * the notification downloads the image and icon URLs synchronously through getBitmapFromURL, which
 * yields null when a download fails. On Android O and later, a high-importance channel named after
 * the app is created before each post.
 */
package `in`.onhand.dairy.delivery.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.modules.login.ui.SplashScreenActivity
import `in`.onhand.dairy.delivery.utils.helpers.SharedPreferencesHelper

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Random

class AppFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Supplies the notification id in showNotification, which is bounded to 0..999. A repeated id
     * replaces whatever notification is already shown under it.
     */
    var random: Random = Random()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.e(TAG, "From: " + remoteMessage.from)
        // Logs the notification title, which is null for data-only messages.
        Log.e(TAG, "Token: " + remoteMessage.notification?.title)

        // Messages without a notification payload (data-only) are logged but produce nothing
        // visible.
        if (remoteMessage.notification != null) {
            showNotification(remoteMessage)
        }
    }

    override fun onNewToken(token: String) {
        Log.e(TAG, "Refreshed token: $token")
        // The token is only persisted locally here; nothing in this class sends it anywhere else.
        sendRegistrationToServer(token)
    }

    private fun sendRegistrationToServer(token: String?) {
        Log.e(TAG, "sendRegistrationTokenToServer($token)")
        // A null token skips the write, so any previously stored value is kept.
        token?.let {
            SharedPreferencesHelper.put(
                this,
                "FCM Token", it
            )
        }
    }

    private fun showNotification(remoteMessage: RemoteMessage) {
        // The app name doubles as channel id, channel name, channel description and group key, so
        // all notifications share one channel and one group.
        val channelId = getString(R.string.app_name)
        val clickAction = remoteMessage.notification!!.clickAction
        if (clickAction != null) {
            Log.d("Click_event_tag", clickAction)
        }
        val intent = Intent(this, SplashScreenActivity::class.java)
        // If the splash screen is already in the task, the activities above it are cleared rather
        // than a new copy being stacked on top.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // The extra is null when the payload has no click action.
        intent.putExtra("click_action", clickAction)
        val name: CharSequence = channelId // The user-visible name of the channel.
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from O onward. Re-creating the same id on every message keeps the
        // user's own importance settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance =
                NotificationManager.IMPORTANCE_HIGH //Set the importance level
            val notificationChannel =
                NotificationChannel(channelId, name, importance)
            notificationChannel.description = channelId
            notificationChannel.enableLights(true)
            notificationChannel.enableVibration(true)
            notificationChannel.vibrationPattern =
                longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            notificationChannel.setShowBadge(true)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        // A random request code keeps each PendingIntent distinct, so an earlier intent with an
        // older click_action extra is not matched and reused. FLAG_IMMUTABLE meets the mutability
        // flag that newer Android versions require.
        val pendingIntent = PendingIntent.getActivity(
            this, Random().nextInt(),
            intent, PendingIntent.FLAG_IMMUTABLE
        )
        // Only the pre-O builders set this sound explicitly; on O and later the channel decides
        // the sound.
        val defaultSoundUri: Uri? =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // There are three builder variants by API level, and each calls getBitmapFromURL three
        // times, so each message can trigger three blocking downloads. A missing imageUrl becomes
        // the string "null", which fails URL parsing and leaves the big picture null. Only the
        // oldest branch takes its large icon from the launcher resource instead of a download.
        val notificationBuilder: NotificationCompat.Builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationCompat.Builder(this, channelId)
                .setContentTitle(remoteMessage.notification!!.title.toString())
                .setContentText(remoteMessage.notification!!.body.toString())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(pendingIntent)
                .setStyle(
                    NotificationCompat.BigPictureStyle()
                        .bigPicture(getBitmapFromURL(remoteMessage.notification!!.imageUrl.toString()))
                )
                .setAutoCancel(true)
                .setGroup(channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker(getBitmapFromURL(remoteMessage.notification!!.icon).toString())
                .setWhen(0)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(getBitmapFromURL(remoteMessage.notification!!.icon.toString()))
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            (NotificationCompat.Builder(
                this
            )
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setContentTitle(remoteMessage.notification!!.title.toString())
                .setSound(defaultSoundUri)
                .setContentText(remoteMessage.notification!!.body.toString())
                .setAutoCancel(true)
                .setGroup(channelId)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setStyle(
                    NotificationCompat.BigPictureStyle()
                        .bigPicture(getBitmapFromURL(remoteMessage.notification!!.imageUrl.toString()))
                )
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker(getBitmapFromURL(remoteMessage.notification!!.icon).toString())
                .setWhen(0)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(getBitmapFromURL(remoteMessage.notification!!.icon.toString())))
        } else {
            (NotificationCompat.Builder(
                this
            )
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setContentTitle(remoteMessage.notification!!.title.toString())
                .setContentText(remoteMessage.notification!!.body.toString())
                .setAutoCancel(true)
                .setColor(resources.getColor(android.R.color.transparent))
                .setGroup(channelId)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setSound(defaultSoundUri)
                .setStyle(
                    NotificationCompat.BigPictureStyle()
                        .bigPicture(getBitmapFromURL(remoteMessage.notification!!.imageUrl.toString()))
                )
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker(getBitmapFromURL(remoteMessage.notification!!.icon).toString())
                .setWhen(0)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        applicationContext.resources,
                        R.mipmap.ic_launcher
                    )
                ))
        }
        // Posting with a random id lets several messages stay visible side by side.
        notificationManager.notify(random.nextInt(1000), notificationBuilder.build())
    }

    /**
     * Opens an HTTP connection to src and decodes the response body into a bitmap. Example: the
     * input "null" has no protocol, so URL throws MalformedURLException, an IOException, and the
     * result is null. A reachable URL whose body is not an image also returns null, because
     * decodeStream returns null in that case.
     */
    private fun getBitmapFromURL(src: String?): Bitmap? {
        return try {
            val url = URL(src)
            val connection = url.openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            val input = connection.inputStream
            BitmapFactory.decodeStream(input)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    companion object {
        /**
         * Log tag shared by every log call in this service.
         */
        private const val TAG = "MyFirebaseMsgService"
    }
}
