package `in`.onhand.dairy.delivery.utils.usablity

import android.text.InputFilter
import android.text.Spanned

/** Accepts a number with at most [digitsBeforeZero] digits before the point and [digitsAfterZero] after it. */
class DecimalDigitsInputFilter(digitsBeforeZero: Int, digitsAfterZero: Int) : InputFilter {
    private val pattern = Regex("\\d{0,$digitsBeforeZero}(\\.\\d{0,$digitsAfterZero})?")

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        return if (pattern.matches(result)) null else ""
    }
}
