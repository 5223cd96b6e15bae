/*
 * Turns SMS Retriever broadcasts into RetrievalEvent posts on the default EventBus. A SUCCESS
 * status carries the message text, a TIMEOUT status sets timedOut, and any other status posts an
 * event with neither, so subscribers must check both fields.
 */
package `in`.onhand.dairy.utils.delivery.helpers.smshelper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

import `in`.onhand.dairy.delivery.utils.helpers.smshelper.RetrievalEvent

import org.greenrobot.eventbus.EventBus

class MessageBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Other broadcast actions and a null intent are ignored, and nothing is posted.
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
            val extras = intent.extras
            if (extras != null) {
                // The cast throws if the status extra is missing or has another type.
                val status = extras.get(SmsRetriever.EXTRA_STATUS) as Status
                var isTimeOut = false
                var message: String? = null
                when (status.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // Get SMS message contents
                        message = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String
                    }
                    CommonStatusCodes.TIMEOUT -> {
                        isTimeOut = true
                    }
                }
                // A missing message becomes an empty string, so the message is "" on timeout and
                // on unhandled statuses.
                val event =
                    RetrievalEvent(

                        timedOut = isTimeOut,
                        message = message ?: ""
                    )
                EventBus.getDefault().post(event)
            }
        }
    }
}
