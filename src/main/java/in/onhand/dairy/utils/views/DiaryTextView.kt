/*
 * Provides DiaryTextView, which applies a font loaded from the app's assets, plus helpers that
 * restyle text with spans. removeLinksUnderline rewraps existing URL spans, while the two
 * spannable helpers build a new SpannableString and style only its leading part.
 */
package `in`.onhand.dairy.utils.views

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

import `in`.onhand.dairy.delivery.R

private fun readTypeFace(context: Context, attrs: AttributeSet?): Typeface? {
    // Without attrs no font is read and the default typeface stays.
    attrs?: return null
    context.obtainStyledAttributes(attrs, R.styleable.DairyTextView, 0, 0).run {
        try {
            // The font name comes from the SignageText string resource, giving the asset path
            // "fonts/<name>.ttf", and the styled attributes are only recycled in finally.
            // Typeface.createFromAsset throws if that asset does not exist.
            val typeFaceName = context.resources.getString(R.string.SignageText)
            return Typeface.createFromAsset(context.assets, "fonts/$typeFaceName.ttf")
        } finally {
            this.recycle()
        }
    }
}

class DiaryTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        readTypeFace(context, attrs)?.let { typeface = it }
    }
}

/**
 * Each URL span gets a new URLSpan with the same URL over the same range, and its draw state turns
 * underlining off. The text must be set again for the change to show.
 */
fun TextView.removeLinksUnderline() {
    val spannable = SpannableString(this.text)
    for (urlSpan in spannable.getSpans(0, spannable.length, URLSpan::class.java)) {
        spannable.setSpan(object : URLSpan(urlSpan.url) {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds);
                ds.isUnderlineText = false
            }
        }, spannable.getSpanStart(urlSpan), spannable.getSpanEnd(urlSpan), 0);
    }
    this.text = spannable;
}

fun spannableTextForCustomerCare(
    contactDetailsLabel: String, contactDetailsDescription: String,
    diaryTextView: DiaryTextView, colorSpan: Int
) {
    // The label comes first, so indexOf finds it at 0. For example, "Call us: " (9 chars) +
    // "1800…" styles range 0 to 9 in bold, in colorSpan, without underline.
    val s = contactDetailsLabel + contactDetailsDescription

    val spannableString = SpannableString(s)
    val spanStart: Int = s.indexOf(contactDetailsLabel)
    spannableString.setSpan(
        object : StyleSpan(Typeface.BOLD) {
            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)
                textPaint.color = colorSpan
                textPaint.isFakeBoldText = true
                textPaint.isUnderlineText = false
            }
        },
        spanStart,
        spanStart + contactDetailsLabel.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    diaryTextView.text = spannableString
    // LinkMovementMethod lets clickable spans in the text react to taps.
    diaryTextView.movementMethod = LinkMovementMethod.getInstance()
}

fun spannableTextForEventPrice(
    entryFee: String, eventPrice: String,
    priceButton: ExtendedFloatingActionButton
) {
    // Two spaces separate the parts. For example, "Entry" + "  " + "50" sets only range 0 to 5 to
    // 35px text, and the price keeps the button's size.
    val s = entryFee + "  " + eventPrice

    val spannableString = SpannableString(s)
    val spanStart: Int = s.indexOf(entryFee)
    spannableString.setSpan(
        object : StyleSpan(Typeface.NORMAL) {
            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)
                textPaint.textSize = 35f
                textPaint.isUnderlineText = false
            }
        },
        spanStart,
        spanStart + entryFee.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    priceButton.text = spannableString
}
