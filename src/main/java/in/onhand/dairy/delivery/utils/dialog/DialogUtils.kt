/*
 * Builds and shows themed AppCompat alert dialogs from a stored context, with variants that differ
 * in title, buttons, theme, cancelability and button styling. Each public method builds the
 * dialog, shows it, and only then restyles its views, because the title, message and button views
 * can only be reached after the dialog is shown. Button taps go to the one shared
 * alertDialogListener, which is read at tap time, so whichever listener is set when the user taps
 * gets the call. Two private helpers finish each dialog by setting the message font and colour,
 * restyling the title, and sizing the window to wrap its content.
 */
package `in`.onhand.dairy.delivery.utils.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import `in`.onhand.dairy.delivery.R

internal class DialogUtils(private val context: Context) {

    /**
     * The setter gets its own JVM name so it does not clash with the explicit
     * setAlertDialogListener method below, which would have the same JVM signature. While this is
     * null, taps still dismiss the dialog but notify nobody.
     */
    @set:JvmName("assignAlertDialogListener") var alertDialogListener: AlertDialogListener? = null
    fun setAlertDialogListener(listener: AlertDialogListener?) { alertDialogListener = listener }

    /**
     * The button has a null click handler, so it only dismisses the dialog, and this variant never
     * calls the listener.
     */
    fun simpleMessageAlert(title: String, message: String, positiveButtonTitle: String) {

        val alert = AlertDialog.Builder(context, R.style.AlertDialogTheme)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButtonTitle, null)
            .show()

        applyCustomFontToDialog(alert)

    }

    fun basicAlert(title: String, message: String, positiveButtonTitle: String, negativeButtonTitle: String) {

        val alert = AlertDialog.Builder(context, R.style.AlertDialogTheme)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButtonTitle) { _, _ ->

                if (alertDialogListener != null) {
                    // The listener is looked up when the button is tapped, not when the dialog is
                    // built, so replacing it later also redirects taps from dialogs already on
                    // screen.
                    alertDialogListener?.onPositiveClickListener()
                }

            }
            .setNegativeButton(negativeButtonTitle) { _, _ ->

                if (alertDialogListener != null) {
                    alertDialogListener?.onNegativeClickListener()
                }

            }
            .show()

        applyCustomFontToDialog(alert)

    }

    /**
     * The text is passed to setMessage and no title is set, so this dialog shows only a message
     * and one button.
     */
    fun basicAlertWithSingleButton(title: String, positiveButtonTitle: String) {
        val alert = AlertDialog.Builder(context, R.style.AlertDialogTheme)
            .setMessage(title)
            .setPositiveButton(positiveButtonTitle) { _, _ ->
                if (alertDialogListener != null) {
                    alertDialogListener?.onPositiveClickListener()
                }

            }
            .show()
        // getButton is called after show() because the buttons only exist once the dialog has been
        // shown.
        val positiveButton: Button = alert.getButton(DialogInterface.BUTTON_POSITIVE)
        positiveButton.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.colorLightGreen
            )
        )
        // Even when set after show, this stops back-press and outside-touch dismissal, so the user
        // must tap the button.
        alert.setCancelable(false)
        // The footer helper keeps the title at normal weight instead of bold.
        applyCustomFontToDialogWithFooterLine(alert)

    }

    /**
     * Uses the day theme and a custom window background, and both button slots get 18sp
     * light-green text.
     */
    fun basicAlertWithSingleButtonItem(title: String, message: String, positiveButtonTitle: String) {
        val alert = AlertDialog.Builder(context, R.style.AlertDialogDayTheme)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButtonTitle) { _, _ ->
                if (alertDialogListener != null) {
                    alertDialogListener?.onPositiveClickListener()
                }

            }
            .show()
        alert.setCancelable(false)
        val positiveButton: Button = alert.getButton(DialogInterface.BUTTON_POSITIVE)
        positiveButton.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            18f
        )
        positiveButton.setTextColor(
            ContextCompat.getColor(
                positiveButton.context,
                R.color.colorLightGreen
            )
        )

        //Button 2
        val negativeButton: Button = alert.getButton(DialogInterface.BUTTON_NEGATIVE)
        negativeButton.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            18f
        )
        negativeButton.setTextColor(
            ContextCompat.getColor(
                negativeButton.context,
                R.color.colorLightGreen
            )
        )
        // This drawable replaces the theme's window background, so the dialog's outer shape comes
        // from it.
        alert.window?.setBackgroundDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.bg_subscription_pending
            )
        )
        applyCustomFontToDialog(alert)

    }

    fun withCustomStyle(title: String, message: String, positiveButtonTitle: String,
                        negativeButtonTitle: String, style: Int) {

        // Wrapping the context applies the caller's style resource, and the single-argument
        // Builder takes its theme from this wrapper instead of AlertDialogTheme.
        val contextWrapper = ContextThemeWrapper(context, style)

        val alert = AlertDialog.Builder(contextWrapper)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButtonTitle) { _, _ ->

                if (alertDialogListener != null) {
                    alertDialogListener?.onPositiveClickListener()
                }

            }
            .setNegativeButton(negativeButtonTitle) { _, _ ->

                if (alertDialogListener != null) {
                    alertDialogListener?.onNegativeClickListener()
                }

            }
            .show()
        // Blocks back-press and outside-touch dismissal, so the dialog only closes through its
        // buttons.
        alert.setCancelable(false)
        val positiveButton: Button = alert.getButton(DialogInterface.BUTTON_POSITIVE)
        positiveButton.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            18f
        )
        positiveButton.setTextColor(
            ContextCompat.getColor(
                positiveButton.context,
                R.color.colorLightGreen
            )
        )

        //Button 2
        val negativeButton: Button = alert.getButton(DialogInterface.BUTTON_NEGATIVE)
        negativeButton.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            18f
        )
        negativeButton.setTextColor(
            ContextCompat.getColor(
                negativeButton.context,
                R.color.colorLightGreen
            )
        )


        applyCustomFontToDialog(alert)
    }

    fun withIcon(title: String, message: String, positiveButtonTitle: String,
                 negativeButtonTitle: String, titleIcon: Drawable,
                 positiveButtonIcon: Drawable?, negativeButtonIcon: Drawable?) {

        // The builder is kept unshown so the optional icons can be attached first; a null icon
        // leaves that button text-only.
        val alert = AlertDialog.Builder(context, R.style.AlertDialogTheme)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButtonTitle) { _, _ ->

                if (alertDialogListener != null) {
                    alertDialogListener?.onPositiveClickListener()
                }

            }
            .setNegativeButton(negativeButtonTitle) { _, _ ->

                if (alertDialogListener != null) {
                    alertDialogListener?.onNegativeClickListener()
                }

            }

        if (null != positiveButtonIcon) {
            alert.setPositiveButtonIcon(positiveButtonIcon)
        }

        if (null != negativeButtonIcon) {
            alert.setNegativeButtonIcon(negativeButtonIcon)
        }

        alert.setIcon(titleIcon)

        // show() creates and displays the dialog and returns it, so styling runs on the live
        // dialog.
        applyCustomFontToDialog(alert.show())
    }

    fun withButtonCentered(title: String, message: String, positiveButtonTitle: String, negativeButtonTitle: String) {

        val builder: AlertDialog.Builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)

        // create() builds the dialog without showing it, so buttons must be added with setButton
        // on the dialog itself, and this has to happen before show().
        val alert = builder.create()

        alert.setTitle(title)
        alert.setMessage(message)
        alert.setButton(AlertDialog.BUTTON_POSITIVE, positiveButtonTitle) { _, _ ->

            if (alertDialogListener != null) {
                alertDialogListener?.onPositiveClickListener()
            }

        }

        alert.setButton(AlertDialog.BUTTON_NEGATIVE, negativeButtonTitle) { _, _ ->

            if (alertDialogListener != null) {
                alertDialogListener?.onNegativeClickListener()
            }

        }
        alert.show()

        // Runs after show() because the title and message views are only present once the dialog
        // is displayed.
        applyCustomFontToDialog(alert)

        val buttonYes = alert.getButton(AlertDialog.BUTTON_POSITIVE)
        val buttonNo = alert.getButton(AlertDialog.BUTTON_NEGATIVE)
        // The cast requires the buttons to sit in a LinearLayout. The same params object, with
        // weight 10, is given to both buttons, so they share one instance and split the spare row
        // width equally (10 of 20 each).
        val bLayout = buttonYes.layoutParams as LinearLayout.LayoutParams

        bLayout.weight = 10f

        buttonYes.layoutParams = bLayout
        buttonNo.layoutParams = bLayout

    }

    /**
     * If the font cannot be loaded, nothing is changed, including the window size. The title keeps
     * its own typeface and is only made bold, while the message gets the loaded font and colour.
     * The dialog must contain an alertTitle view, since that lookup is forced non-null.
     */
    private fun applyCustomFontToDialog(alertDialog: Dialog) {

        val typeface = ResourcesCompat.getFont(context, R.font.poppins_regular)

        if (typeface != null) {
            val textViewMessage: TextView? = alertDialog.findViewById(android.R.id.message)
            val textViewTitle: TextView? = alertDialog.findViewById(R.id.alertTitle)
            textViewTitle!!.setTypeface(textViewTitle.typeface, Typeface.BOLD)
            textViewMessage?.typeface = typeface
            textViewMessage?.setTextColor(context.resources.getColor(R.color.txt_name_color, null))

            // The following is to change the width and height of the dialog
            val layoutParams = WindowManager.LayoutParams()
            // Copying the current attributes first keeps every other window setting, so only width
            // and height change to wrap content.
            layoutParams.copyFrom(alertDialog.window?.attributes)
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            alertDialog.window?.attributes = layoutParams

        }

    }


    /**
     * Works like applyCustomFontToDialog, except the title style is set to normal instead of bold.
     */
    private fun applyCustomFontToDialogWithFooterLine(alertDialog: Dialog) {

        val typeface = ResourcesCompat.getFont(context, R.font.poppins_regular)

        if (typeface != null) {
            val textViewMessage: TextView? = alertDialog.findViewById(android.R.id.message)
            val textViewTitle: TextView? = alertDialog.findViewById(R.id.alertTitle)
            textViewTitle!!.setTypeface(textViewTitle.typeface, Typeface.NORMAL)
            textViewMessage?.typeface = typeface
            textViewMessage?.setTextColor(context.resources.getColor(R.color.txt_name_color, null))

            // The following is to change the width and height of the dialog
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(alertDialog.window?.attributes)
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            alertDialog.window?.attributes = layoutParams

        }

    }


}
