package `in`.onhand.dairy.delivery.utils.usablity

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.DigitsKeyListener

import java.util.Locale

/**
 * Accepts unsigned decimal input and caps the number of digits after the point at `digits`, which
 * is 2 unless setDigits changes it.
 */
class MoneyValueFilter : DigitsKeyListener(Locale("hi"), false, true) {
    private var digits = 2
    fun setDigits(d: Int) {
        digits = d
    }
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        //return null to accept the edits, "" to reject
        var start = start
        var end = end
        var source = source
        // If the parent filter changes the input, the checks below run on its result, so they see
        // only characters it allowed.
        val out = super.filter(source, start, end, dest, dstart, dend)
        // if changed, replace the source
        if (out != null) {
            source = out
            start = 0
            end = out.length
        }
        val len = end - start
        if (len == 0) {
            // something was deleted or the user has stopped typing
            return source
        }

        // find the position of the decimal . in the previous text
        val dlen = dest.length
        for (i in 0 until dstart) {
            if (dest[i] == '.') {
                // has decimal
                val dotPos = i
                // Counts every character after the existing dot plus the insert. For example, with
                // dest "12.5" and `digits` 2, typing "3" gives 1 + 1 = 2 and is accepted; a
                // further digit gives 3 and is rejected.
                return if (dlen - (dotPos + 1) + len > digits) "" else SpannableStringBuilder(
                    source, start, end
                )
            }
        }

        // find the position of the decimal . in the new text
        var i = start
        while (i < end) {
            if (source[i] == '.') {
                // has decimal
                val len2 = end - (i + 1)
                // The dot arrives in this insert, so the digits after it are added to whatever
                // text of dest follows the edit.
                return if (dlen - dend + len2 > digits) "" else SpannableStringBuilder(source, start, end)
            }
            i++
        }

        //no decimal point, it's an integer
        return SpannableStringBuilder(source, start, end)
    }
}
