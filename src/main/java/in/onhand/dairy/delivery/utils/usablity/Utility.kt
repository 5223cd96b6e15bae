/*
 * Stateless helpers for the app's screens that turn localized labels into numeric codes, build
 * input filters that restrict what can be typed into text fields, and launch outside apps through
 * intents for sharing, messaging, dialling, email, video and store pages. The file-saving methods
 * decode base64 text into a file in the public Downloads folder and then either show a snackbar
 * whose action opens that file, or pass its path to sharePDFOnWhatsAppOrOtherApp. Every file Uri
 * is built through a FileProvider with the authority packageName + ".provider", so the manifest's
 * provider must use that authority and cover the Downloads path. The only shared state is the two
 * package-name constants.
 */
package `in`.onhand.dairy.delivery.utils.usablity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Telephony
import android.text.InputFilter
import android.util.Base64
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.google.android.material.snackbar.Snackbar

import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.modules.login.response.ResponseItem

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Random
import java.util.regex.Pattern

object Utility {

    /**
     * Package name that sharePDFOnWhatsAppOrOtherApp pins its share intent to when isOnWhatsApp is
     * true.
     */
    val WHAPP = "com.whatsapp"
    val WHBUSAPP = "com.whatsapp.w4b"

    fun getGenderCode(context: Context, gender: String): Int {
        // Compares against localized strings, so the caller must pass the label text in the
        // current locale; any unmatched text, including an empty one, yields 1, the same code as
        // male.
        return when (gender) {
            context.resources.getString(R.string.male) -> 1
            context.resources.getString(R.string.female) -> 2
            context.resources.getString(R.string.others) -> 3
            else -> 1
        }
    }

    /**
     * Code n checks child n-1 of the group; codes other than 1 to 3 leave the group unchanged, and
     * the first three children must be RadioButtons or the cast throws.
     */
    fun setGenderOrStatusCode(code: Int, radioGroup: RadioGroup){
        when(code){
            1 -> (radioGroup.getChildAt(0) as RadioButton).isChecked = true
            2 -> (radioGroup.getChildAt(1) as RadioButton).isChecked = true
            3 -> (radioGroup.getChildAt(2) as RadioButton).isChecked = true
        }
    }

    /**
     * The returned filter yields null to accept an edit unchanged and an empty replacement to
     * reject the inserted text.
     */
    fun getDigitInputFilter(isAmount: Boolean) = InputFilter { source, start, end, dest, dstart, dend ->
        for (i in start until end) {
            if (isAmount) {
                // Builds the text as it would look after the edit, so the check covers the whole
                // value rather than just the typed characters.
                val builder = StringBuilder(dest)
                builder.replace(dstart, dend, source.subSequence(start, end).toString())
                // Allows an optional run of digits followed by an optional dot with at most two
                // decimals; "", ".", "12" and "12.34" pass, while typing "5" after "12.34" gives
                // "12.345" and is rejected.
                if (!builder.toString().matches(Pattern.compile("(([0-9])([0-9]*)?)?(\\.[0-9]{0,2})?").toRegex())) {
                    // Returning the dest slice dstart..dend puts back the text the edit would have
                    // replaced, undoing it.
                    return@InputFilter if (source.isEmpty()) dest.subSequence(dstart, dend) else ""
                }
            } else {
                // Without isAmount, a single non-digit rejects the whole inserted text, including
                // pasted text.
                if (!Character.isDigit(source[i])) {
                    return@InputFilter ""
                }
            }
        }
        null
    }

    fun shareAppContent(activity: Activity){
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(
                Intent.EXTRA_TEXT, "Try onhand dairy, wonderful & useful app with many features \n\n" +
                        "- Easy to use\n" +
                        "- 100% data secure\n" +
                        "- Access app in your native language\n" +
                        "- No more paper works\n\n" +
                        " You will get all best features in one app\n" +
                        "- Buy Milk\n" +
                        "- Sell Milk\n" +
                        "- Generate Bills\n" +
                        "- Manage Dairy Farmers\n" +
                        "- Manage Customers\n\n" +
                        "You can also use the app anywhere at any time.\n" +
                        "Download onhand dairy app - its : \n" +
                        "https://dairy-app.example/product/Dairy/\n\n" +
                        "Available in Android\n")
            intent.type = "text/plain"
            // No chooser is used, so the system picks or asks for the target; a missing handler
            // throws ActivityNotFoundException, which the catch below logs.
            activity.startActivity(intent)
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun openWhatsApp(activity: Activity){
        try {
                val intent = Intent(Intent.ACTION_VIEW)
                // Opens a web send link whose query carries a fixed phone number and a preset
                // message, leaving the handling app to the system.
                intent.data = Uri.parse(
                    "http://api.whatsapp.com/send?phone=" + "+91 9999999999" +
                            "&text=" + "I need help.")
                activity.startActivity(intent)
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun sharePDFOnWhatsAppOrOtherApp(activity: Activity, downloadPath: String, isOnWhatsApp: Boolean){
        try {
            // Throws IllegalArgumentException when the file lies outside the provider's configured
            // paths; the broad catch below only logs it.
            val pdfUri = FileProvider.getUriForFile(activity,
                activity.packageName + ".provider", File(downloadPath))

            val share = Intent()
            share.action = Intent.ACTION_SEND
            share.type = "application/pdf"
            share.putExtra(Intent.EXTRA_STREAM, pdfUri)
            // Lets the receiving app read the content Uri without holding storage permission
            // itself.
            share.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            if (isOnWhatsApp) {

                // Restricts delivery to the WHAPP package only; if it is not installed,
                // startActivity throws and the error is only logged.
                share.setPackage(WHAPP)

                activity.startActivity(share)
            } else activity.startActivity(Intent.createChooser(share, "share.."))
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getDefaultSmsAppPackageName(context: Context): String? {
        // From API 19 the platform reports the default SMS app directly, which may be null when
        // none is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // Android 4.4
            return Telephony.Sms.getDefaultSmsPackage(context)
        } else { // older versions
            val intent = Intent(Intent.ACTION_VIEW)
                .addCategory(Intent.CATEGORY_DEFAULT)
                .setType("vnd.android-dir/mms-sms")
            // Older releases have no such API, so the first activity that handles the SMS/MMS
            // content type is taken instead; null when nothing matches.
            val resolveInfos = context.packageManager.queryIntentActivities(intent, 0)
            if (!resolveInfos.isEmpty()) return resolveInfos[0].activityInfo.packageName
        }
        return null
    }

    /**
     * operation must be "SaveAsPDF", "ShareOnWhatsApp" or "SharePDF"; any other value still writes
     * the file but gives no feedback.
     */
    fun savePDFWithRespectiveAction(activity: Activity, view: View, bas64Value: String, pdfName: String, operation: String) {
        try {
            val downloadsPath: File =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

            // Random prefix from 0000 to 9999 (42 becomes "0042"), so repeated saves of the same
            // pdfName usually land in different files.
            val number = String.format("%04d", Random().nextInt(10000))

            val desFile = File(downloadsPath, number + pdfName)

            // A file with the same prefix and name is removed so the new content fully replaces
            // it.
            if (desFile.exists()) desFile.delete()

            try {
                // Malformed base64 throws IllegalArgumentException, which neither IOException
                // handler catches, so it reaches the caller.
                val pdfAsBytes = Base64.decode(bas64Value, 0)
                // use closes the stream even when the write fails; the false flag truncates rather
                // than appends.
                FileOutputStream(desFile, false).use { os ->
                    os.write(pdfAsBytes)
                    os.flush()
                }

                when (operation) {
                    "SaveAsPDF" -> {
                        val snackbar = Snackbar.make(
                            view, activity.getString(R.string.pdf_saved_successfully),
                            Snackbar.LENGTH_LONG
                        )
                        snackbar.setBackgroundTint(
                            ContextCompat.getColor(
                                activity,
                                R.color.colorPrimary
                            )
                        )
                        snackbar.setTextColor(ContextCompat.getColor(activity, R.color.colorWhite))
                        snackbar.setActionTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.colorWhite
                            )
                        )
                        snackbar.setAction(
                            activity.getString(R.string.view)
                        ) {
                            // The Uri is built only when the user taps the snackbar action, from
                            // the file written above.
                            val uri = FileProvider.getUriForFile(
                                activity,
                                activity.applicationContext.packageName + ".provider",
                                desFile
                            )
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.setDataAndType(uri, "application/pdf")
                            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                            activity.startActivity(intent)
                        }
                        snackbar.show()
                    }
                    "ShareOnWhatsApp" -> {
                        // Passes the absolute path so the provider can map it back to a content
                        // Uri.
                        sharePDFOnWhatsAppOrOtherApp(activity, desFile.absoluteFile.toString(), true)
                    }
                    "SharePDF" -> {
                        sharePDFOnWhatsAppOrOtherApp(activity, desFile.absoluteFile.toString(), false)
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Same write steps as savePDFWithRespectiveAction, but always ends with the snackbar and opens
     * the file as an xlsx spreadsheet.
     */
    fun saveXLWithRespectiveAction(activity: Activity, view: View, bas64Value: String, fileName: String) {
        try {
            val downloadsPath: File =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

            val number = String.format("%04d", Random().nextInt(10000))

            val desFile = File(downloadsPath, number + fileName)

            if (desFile.exists()) desFile.delete()

            try {
                val fileBytes = Base64.decode(bas64Value, 0)
                FileOutputStream(desFile, false).use { os ->
                    os.write(fileBytes)
                    os.flush()
                }

                val snackbar = Snackbar.make(
                    view, activity.getString(R.string.xl_saved_successfully),
                    Snackbar.LENGTH_LONG
                )
                snackbar.setBackgroundTint(
                    ContextCompat.getColor(
                        activity,
                        R.color.colorPrimary
                    )
                )
                snackbar.setTextColor(ContextCompat.getColor(activity, R.color.colorWhite))
                snackbar.setActionTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.colorWhite
                    )
                )
                snackbar.setAction(
                    activity.getString(R.string.view)
                ) {
                    val target = Intent(Intent.ACTION_VIEW)
                    val fileUri = FileProvider.getUriForFile(
                        activity,
                        activity.applicationContext.packageName + ".provider",
                        desFile
                    )
                    target.setDataAndType(
                        fileUri,
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                    )
                    target.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    activity.startActivity(target)
                }
                snackbar.show()

            } catch (e: IOException) {
                e.printStackTrace()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun getCurrentDateAndTime(): String {
        // h gives a 12-hour hour without a leading zero and a adds the am/pm marker, so 15:07
        // prints as "3:07" followed by the marker of the default locale.
        val dtf: DateTimeFormatter = DateTimeFormatter.ofPattern("dd-MM-yyyy h:mm a")
        val now = LocalDateTime.now()
        return now.format(dtf)
    }

    fun dialPhoneNumberIntent(activity: Activity){
        try {
            activity.startActivity(
                Intent(
                    Intent.ACTION_DIAL,
                    Uri.fromParts("tel", "+91 9999999999", null)
                )
            )
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun openYoutubeURL(activity: Activity) {
        // Unlike most launchers here this call is not wrapped, so a missing handler throws to the
        // caller.
        val youtubeURL = "https://www.youtube.com/playlist?list=YOUR_PLAYLIST_ID"
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(youtubeURL)))
    }

    fun getIsActiveCode(context: Context, isActive: String): Int {
        return when (isActive) {
            // Any text other than the localized active and blocked labels maps to 1, treating it
            // as active.
            context.resources.getString(R.string.active) -> 1
            context.resources.getString(R.string.blocked) -> 2
            else -> 1
        }
    }

    fun findCountryOrCityFromCode(
        id: Int,
        list: ArrayList<ResponseItem>
    ): ResponseItem? {
        // Linear scan returning the first item whose id matches, so duplicates resolve to the
        // earliest; null when the list has no match.
        return list.stream().filter { responseItem -> responseItem.id == id }
            .findFirst().orElse(null)
    }

    fun getDayGreetings(): String {
        // HOUR_OF_DAY is always 0 to 23, so the four ranges cover every hour and the else branch
        // never applies; hour 14 gives "Good Afternoon".
        return when (Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) {
            in 0..11 -> "Good Morning"
            in 12..15 -> "Good Afternoon"
            in 16..20 -> "Good Evening"
            in 21..23 -> "Good Night"
            else -> ""
        }
    }

    fun sendEmail(activity: Activity) {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.type = "message/rfc822"
        intent.putExtra(
            Intent.EXTRA_EMAIL, arrayOf("hello@dairy-app.example")
        )
        intent.putExtra(Intent.EXTRA_SUBJECT, "Dairy App Feedback")
        // Setting data clears the type set above, so the intent resolves only against mailto:
        // handlers; the chooser lists them.
        intent.data = Uri.parse("mailto:")
        activity.startActivity(Intent.createChooser(intent, "Choose an Email client :"))
    }

    fun validEmail(email: String): Boolean {
        // Local part and domain labels use letters, digits, underscore or hyphen joined by single
        // dots; the domain must end in a dot and at least two letters, and characters such as "+"
        // make the match fail.
        val pattern = Pattern.compile("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")
        return pattern.matcher(email).matches()
    }

    fun maskMobileNumber(mobile: String?): String {
        // A null input falls back to a string of asterisks, which the masking below turns into
        // asterisks again.
        var mobileNumber = mobile ?: "*******"
        val maskChar = "*******"
        if (mobileNumber.isNotEmpty()) {
            val len = mobileNumber.length
            // Inputs of one or two characters are returned unmasked.
            if (len > 2) {
                // Masks about half the length, clamped to 2 to 6 characters and centred: 10 digits
                // give maskLen 5 and offset 2, keeping the first 2 and last 3; 3 characters give 2
                // masked from the start, keeping the last one.
                var maskLen = len shr 1
                maskLen = Math.min(Math.max(maskLen, 2), 6)
                val offset = (len - maskLen) / 2
                mobileNumber = (mobileNumber.substring(0, offset)
                        + maskChar.substring(0, maskLen)
                        + mobileNumber.substring(offset + maskLen))
            }
        }
        return mobileNumber
    }

    fun redirectForRateUs(context: Context, appId: String = "in.onhand.dairy") {
        try {
            // The market: scheme opens the store app; when nothing handles it, the catch opens the
            // same listing as a web page, and that second call is not guarded.
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appId")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appId")
                )
            )
        }
    }

    /**
     * Rejects any inserted non-digit, and rejects the insertion when the current text plus the
     * inserted text exceeds 10 characters: with 9 digits present one more is accepted, an eleventh
     * is not.
     */
    fun getMobileNumberInputFilter() = InputFilter { source, start, end, dest, dstart, dend ->
        for (i in start until end) {
            if (!Character.isDigit(source[i]))
                return@InputFilter ""
            else if (Character.isDigit(source[i]) && ((dest.toString() + source.toString()).length > 10)) {
                return@InputFilter ""
            }
        }
        null
    }

    /**
     * Same rules as the mobile filter with a 6-character limit.
     */
    fun getPinCodeInputFilter() = InputFilter { source, start, end, dest, dstart, dend ->
        for (i in start until end) {
            if (!Character.isDigit(source[i]))
                return@InputFilter ""
            else if (Character.isDigit(source[i]) && ((dest.toString() + source.toString()).length > 6)) {
                return@InputFilter ""
            }
        }
        null
    }
}
