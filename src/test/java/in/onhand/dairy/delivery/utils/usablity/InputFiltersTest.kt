/*
 * Checks the numeric input filters by simulating one edit at a time. type appends the typed text
 * to the existing text. An InputFilter that returns null accepts the edit; otherwise its returned
 * replacement is used, and here that replacement is empty whenever the edit is refused.
 */
package `in`.onhand.dairy.delivery.utils.usablity

import android.text.InputFilter
import android.text.SpannedString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InputFiltersTest {
    private fun type(filter: InputFilter, before: String, typed: String): String {
        // Calls filter as for text inserted at the end of before, with the whole typed string as
        // the source.
        val out = filter.filter(typed, 0, typed.length, SpannedString(before), before.length, before.length)
        return before + (out ?: typed)
    }

    @Test
    fun amountsKeepAtMostTheSetNumberOfDecimals() {
        val filter = MoneyValueFilter()
        // MoneyValueFilter allows two decimals by default: a second decimal is taken, a third is
        // refused, and pasting a three-decimal amount into an empty field refuses all of it.
        assertEquals("12.50", type(filter, "12.5", "0"))
        assertEquals("12.50", type(filter, "12.50", "1"))
        assertEquals("", type(filter, "", "12.501"))
        assertEquals("125", type(filter, "12", "5"))
        // With one decimal allowed, a second decimal is refused.
        filter.setDigits(1)
        assertEquals("12.5", type(filter, "12.5", "0"))
    }

    @Test
    fun amountFieldsTakeWholeAmountsOfAnyLengthAndAtMostTwoDecimals() {
        val amount = Utility.getDigitInputFilter(true)
        assertEquals("125", type(amount, "12", "5"))
        assertEquals("0.5", type(amount, "0.", "5"))
        assertEquals("12.50", type(amount, "12.50", "1"))
    }

    @Test
    fun decimalsKeepTheirDigitsBeforeAndAfterThePoint() {
        val litres = DecimalDigitsInputFilter(5, 2)
        // With 5 whole digits and 2 decimals, a second decimal is taken, two at once would make
        // three and are refused, a sixth whole digit is refused, a letter is refused and a point
        // is accepted.
        assertEquals("12345.25", type(litres, "12345.2", "5"))
        assertEquals("12345.2", type(litres, "12345.2", "55"))
        assertEquals("12345", type(litres, "12345", "6"))
        assertEquals("12", type(litres, "12", "a"))
        assertEquals("1.", type(litres, "1", "."))
    }
}
