/*
 * Extension helpers for Android screens: background tinting and visibility, activity navigation
 * through intents, toasts, snackbars and dialogs, dp and pixel conversion, input filters for
 * EditText, small animations, Base64 text and date locale conversion. Several extensions are
 * paired with a top-level function under its own @JvmName that takes the receiver as the first
 * argument and only delegates to the extension. The helpers keep no shared state except the cached
 * image file that getImageUriFromBitmap rewrites on each call.
 */
package `in`.onhand.dairy.delivery.utils.usablity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.net.Uri
import android.util.Base64
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import `in`.onhand.dairy.delivery.R
import `in`.onhand.dairy.delivery.utils.dialog.AlertDialogListener
import `in`.onhand.dairy.delivery.utils.dialog.DialogUtils
import `in`.onhand.dairy.delivery.utils.helpers.LanguageHelper
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import kotlin.math.roundToInt

fun View.setColorForDrawable(color: Int) {
    // Only these three drawable types are recoloured. A null background or any other drawable type
    // matches no branch and is left unchanged, because the when has no else.
    when (val background = this.background) {
        is ShapeDrawable -> {
            background.paint.color = color
        }
        is GradientDrawable -> {
            background.setColor(color)
        }
        is ColorDrawable -> {
            background.color = color
        }
    }
}

fun <A : Activity> Activity.startNewActivityWithClearStack(activity: Class<A>) {
    val i = Intent(this, activity)
    // CLEAR_TASK only takes effect together with NEW_TASK. With both set, the activities already
    // in the task are finished, so Back cannot return to them.
    i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(i)
}
@JvmName("startNewActivityWithClearStackFrom") fun <A : Activity> startNewActivityWithClearStack(activity: Activity, target: Class<A>) = activity.startNewActivityWithClearStack(target)

fun <A : Activity> Activity.startNewActivity(activity: Class<A>) {
    val i = Intent(this, activity)
    startActivity(i)
}
@JvmName("startNewActivityFrom") fun <A : Activity> startNewActivity(activity: Activity, target: Class<A>) = activity.startNewActivity(target)

fun <A : Activity> Activity.redirectToNewActivity(activity: Class<A>, whereFrom: String) {
    val i = Intent(this, activity)
    // The target activity has to read the same "FromWhere" key to see the origin string.
    i.putExtra("FromWhere", whereFrom)
    startActivity(i)
}
@JvmName("redirectToNewActivityFrom") fun <A : Activity> redirectToNewActivity(activity: Activity, target: Class<A>, whereFrom: String) = activity.redirectToNewActivity(target, whereFrom)

fun <A : Activity> Activity.startNewActivityWithExtras(activity: Class<A>, value: HashMap<String, String>) {
    val intent = Intent(this, activity)
    // Each map entry becomes one String extra. A key that already exists in the intent is
    // overwritten.
    value.forEach {
        intent.putExtra(it.key, it.value)
    }
    startActivity(intent)
}
@JvmName("startNewActivityWithExtrasFrom") fun <A : Activity> startNewActivityWithExtras(activity: Activity, target: Class<A>, value: HashMap<String, String>) = activity.startNewActivityWithExtras(target, value)

fun Context.toast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, duration).show()
}
@JvmName("toastIn") fun toast(context: Context, message: String, duration: Int = Toast.LENGTH_SHORT) = context.toast(message, duration)

fun View.visible() {
    visibility = View.VISIBLE
}
@JvmName("visibleOf") fun visible(view: View) = view.visible()

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}
@JvmName("goneOf") fun gone(view: View) = view.gone()

fun TextView.setTypeSpace(customFont: String, value: String) {
    typeface =
        Typeface.createFromAsset(this.context.assets, "fonts/" + customFont + ".ttf")
    text = value
}

/**
 * Despite its name, this converts a dp value to pixels and truncates the result. At density 2.625,
 * 3 gives 7.875, so the result is 7, while dpToPx(3) rounds the same value to 8.
 */
fun Int.toDp(context: Context): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this.toFloat(),
    context.resources.displayMetrics
).toInt()

fun Context.dpToPx(dp: Int): Int {
    val metrics = this.resources.displayMetrics
    return (dp * metrics.density).roundToInt()
}

fun Context.pxToDp(px: Int): Int {
    val metrics = this.resources.displayMetrics
    // This divides by density and rounds to the nearest integer. For example, 45 px at density
    // 2.625 is 17.14, which gives 17.
    return (px / metrics.density).roundToInt()
}

fun Activity.getWidthOfTheScreen(): Int {
    var displayMetrics: DisplayMetrics = DisplayMetrics()
    // This fills a fresh DisplayMetrics from the default display and returns its pixel width.
    windowManager.defaultDisplay.getMetrics(displayMetrics)
    return displayMetrics.widthPixels
}

fun Context.getImageUriFromBitmap(bitmap: Bitmap): Uri {
    // The file name is fixed inside the cache directory, so each call overwrites the previous
    // image. Any Uri returned earlier then points to the newest bitmap.
    val file = File(cacheDir, "CUSTOM NAME")
    //Return a File for the given pathname.

    file.delete()
    // Deleting first and then creating the file makes sure no bytes from an older, larger image
    // remain after the new write.
    file.createNewFile()
    val fileOutputStream = FileOutputStream(file)
    val byteArrayOutputStream = ByteArrayOutputStream()
    //Public static boolean compress (Bitmap.CompressFormat format,int quality,OutputStream stream)
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
    // The whole JPEG, at quality 100, is held in memory before it is written to disk.
    val bitmapData = byteArrayOutputStream.toByteArray()
    // use closes the file stream even if write or flush throws.
    fileOutputStream.use {
        fileOutputStream.write(bitmapData)
        //Flushes the pipeline.
        fileOutputStream.flush()
    }
    //Closes the pipeline, you cannot now write anymore data
    byteArrayOutputStream.close()

    //To generate 'imguri'
    return Uri.fromFile(file)
}

fun View.snackBar(message: String) {
    val snack = Snackbar.make(this, message, Snackbar.LENGTH_LONG)
    snack.show()
}


/**
 * The result is null when the platform status_bar_height dimen is not found (id 0), so callers
 * must handle null.
 */
fun Context.statusBarHeight(): Int? {
    var result: Int? = null;
    val resourceId: Int =
        resources.getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0) {
        result = resources.getDimensionPixelSize(resourceId);
    }
    return result;
}

fun String?.convertToTitleCaseIteratingChars(): String? {
    // A null or empty receiver is returned as it is.
    return if (this == null || length == 0)
        this
    else {
        var whiteSpace = true
        val builder = StringBuilder(this) // StringBuilder to hold the result
        for (i in 0 until builder.length) { // Iterate over the chars in the StringBuilder
            val c = builder[i] // Get current char
            // isSpaceChar matches Unicode space separators but not tabs or newlines. So "a\tb"
            // becomes "A\tb", while "hELLO wORLD" becomes "Hello World".
            if (Character.isSpaceChar(c)) // If current char is a whitespace
                whiteSpace =
                    true else if (whiteSpace) { // Else if previous char was a whitespace
                builder.setCharAt(
                    i,
                    Character.toTitleCase(c)
                ) // Uppercase the current char
                whiteSpace = false // And make whitespace false such that the next chars will be lowercased
            } else {
                builder.setCharAt(i, Character.toLowerCase(c)) // Make the current char lowercase
            }
        }
        builder.toString() // Return the string
    }
}

fun Activity.setStatusBarColor(color: Int) {
    this.window.statusBarColor = color
}

fun Activity.refreshActivity() {
    // The activity finishes and then restarts with its own intent. Passing 0, 0 to
    // overridePendingTransition after each step suppresses both the exit and the enter animations.
    finish()
    overridePendingTransition(0, 0)
    startActivity(intent)
    overridePendingTransition(0, 0)
}
@JvmName("refreshActivityOf") fun refreshActivity(activity: Activity) = activity.refreshActivity()

fun Context.checkPermissionForRCRC(
    manifestPermission: String,
    requestPermissionLauncher: ActivityResultLauncher<String>,
    callIntent: () -> Unit
) {
    // callIntent runs at once only when the permission is already granted. Otherwise only the
    // launcher is started, and the result is handled by whatever callback was registered with that
    // launcher.
    when {
        ContextCompat.checkSelfPermission(
            this,
            manifestPermission
        ) == PackageManager.PERMISSION_GRANTED -> {
            callIntent()
        }
        else -> {
            requestPermissionLauncher.launch(
                manifestPermission
            )
        }
    }
}

fun Context.closeKeyboard(view: View?) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view?.windowToken, 0)
}
@JvmName("closeKeyboardIn") fun closeKeyboard(context: Context, view: View?) = context.closeKeyboard(view)

/**
 * This decodes with DEFAULT flags and reads the bytes as UTF-8. For example, "aGk=" decodes to
 * "hi", and input that is not valid Base64 makes Base64.decode throw IllegalArgumentException.
 */
fun String.decode(): String { return String(Base64.decode(this, Base64.DEFAULT), charset("UTF-8")) }

fun String.encode(): String {
    val data = toByteArray(charset("UTF-8"))
    // DEFAULT encoding inserts line breaks every 76 characters. They are stripped so that longer
    // values stay on a single line.
    return Base64.encodeToString(data, Base64.DEFAULT).replace("\n", "")
}

fun Context.showAlertDialog(errorMsg: String) {
    // A new DialogUtils is made for each call. Both listener callbacks are empty, so button clicks
    // run no code from here.
    val dialogUtils = DialogUtils(this)
    dialogUtils.basicAlertWithSingleButton(
        errorMsg,
        this.getString(R.string.ok)
    )
    dialogUtils.setAlertDialogListener(object : AlertDialogListener {
        override fun onPositiveClickListener() {
        }

        override fun onNegativeClickListener() {
        }
    })
}
@JvmName("showAlertDialogIn") fun showAlertDialog(context: Context, errorMsg: String) = context.showAlertDialog(errorMsg)

fun Context.showLogoutAlertDialog(activity: Activity) {
    val dialogUtils = DialogUtils(this)
    // The dialog uses R.style.AlertDialogTheme, with OK and cancel labels taken from string
    // resources.
    dialogUtils.withCustomStyle(
        "",
        this.resources.getString(R.string.are_you_sure_want_to_logout),
        this.resources.getString(R.string.ok),
        this.getString(R.string.cancel),
        R.style.AlertDialogTheme
    )
    dialogUtils.setAlertDialogListener(object : AlertDialogListener {
        override fun onPositiveClickListener() {
        }

        override fun onNegativeClickListener() {
        }
    })
}

fun EditText.allowAmountRegexOnly() {
    // Assigning filters replaces every existing filter on the field, including any length limit
    // set in XML.
    filters = arrayOf(MoneyValueFilter())
}

fun EditText.allowDecimalRegexOnly() {
    // This variant and the single-digit and three-digit ones pass the same first argument to
    // DecimalDigitsInputFilter and differ only in the second (2, 1 or 3).
    filters = arrayOf(DecimalDigitsInputFilter(5, 2))
}
@JvmName("allowDecimalRegexOnlyOn") fun allowDecimalRegexOnly(editText: EditText) = editText.allowDecimalRegexOnly()

fun EditText.allowAmountRegexOnlyWithSymbol() {
    filters = arrayOf(MoneyValueFilter())
}

fun EditText.allowNumberRegexOnly() {
    filters = arrayOf(Utility.getDigitInputFilter(false))
}

fun EditText.allowPinCodeRegexOnly() {
    filters = arrayOf(Utility.getPinCodeInputFilter())
}

fun EditText.allow10DigitMobileNoRegexOnly() {
    filters = arrayOf(Utility.getMobileNumberInputFilter())
}

fun EditText.allowSingleDigitDecimalRegexOnly() {
    filters = arrayOf(DecimalDigitsInputFilter(5, 1))
}

fun EditText.allowThreeDigitDecimalRegexOnly() {
    filters = arrayOf(DecimalDigitsInputFilter(5, 3))
}

fun ImageView.rotateAnimationOnArrow(fromDegree: Float, toDegree: Float) {
    try {

        // Both pivots are 0.5 relative to the view itself, so the image turns around its own
        // centre.
        val rotate = RotateAnimation(
            fromDegree,
            toDegree,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        );
        rotate.interpolator = DecelerateInterpolator()
        rotate.repeatCount = 0

        rotate.duration = 200

        // fillAfter keeps the final angle once the 200 ms animation ends. Without it the arrow
        // would snap back to its starting rotation.
        rotate.fillAfter = true
        this.startAnimation(rotate);

    } catch (ex: Exception) {
        ex.stackTrace
    }
}
@JvmName("rotateAnimationOnArrowOf") fun rotateAnimationOnArrow(imageView: ImageView, fromDegree: Float, toDegree: Float) = imageView.rotateAnimationOnArrow(fromDegree, toDegree)

fun Activity.setResultToActivity() {
    // The caller receives RESULT_OK with an intent that carries no extras.
    val returnIntent = Intent()
    setResult(Activity.RESULT_OK, returnIntent)
    finish()
}
@JvmName("setResultToActivityOf") fun setResultToActivity(activity: Activity) = activity.setResultToActivity()


fun View.slidAndFadeInAnimation(context: Context) {
    this.startAnimation(
        AnimationUtils.loadAnimation(
            context,
            R.anim.slide_and_fade_in_bottom
        )
    )
}

fun View.fadeInAnimation(context: Context) {
    this.startAnimation(
        AnimationUtils.loadAnimation(
            context,
            R.anim.anim_fade_in
        )
    )
}

/**
 * The string is parsed in English and then formatted with the same pattern in the language stored
 * by LanguageHelper (default "en") with country IN, so month and day names come out in that
 * language. Input that fails to parse is returned unchanged.
 */
fun String.convertDateToDefaultLocale(dateFormat: String, context: Context): String {
    val serverDateFormat = SimpleDateFormat(dateFormat, Locale.ENGLISH)
    if (this.checkValidDate(serverDateFormat)) {
        val date = serverDateFormat.parse(this)!!
        return SimpleDateFormat(
            dateFormat,
            Locale(LanguageHelper.getLangSharedPreference(context, "en"), "IN")
        ).format(date)
    }
    return this
}
@JvmName("convertDateToDefaultLocaleOf") fun convertDateToDefaultLocale(date: String, dateFormat: String, context: Context) = date.convertDateToDefaultLocale(dateFormat, context)

fun String.checkValidDate(simpleDateFormat: SimpleDateFormat): Boolean {
    try {
        // SimpleDateFormat is lenient by default, so out-of-range fields roll over instead of
        // failing. parse(String) also ignores trailing text after a valid date, and it throws only
        // when nothing at the start can be parsed.
        simpleDateFormat.parse(this)
        return true
    } catch (e: Exception) {
        return false
    }
}
