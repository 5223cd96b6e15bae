/*
 * Converts between the app's data forms: bitmaps trimmed to their visible content or packed to and
 * from Base64 text, dates and times moved between strings, Date and Calendar, JSON and models, hex
 * strings, and rounded numbers. Every method is stateless and builds a fresh SimpleDateFormat,
 * Gson or Random on each call, so callers need no set-up or call order. Most date patterns are
 * pinned to an English locale. The locale-aware variants read the saved language from
 * LanguageHelper, default to "en", and pair it with region "IN". Some methods report failure as
 * null or an empty string, while those marked @Throws pass ParseException on.
 */
package `in`.onhand.dairy.delivery.utils.usablity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.format.DateFormat
import android.util.Base64

import com.google.gson.Gson

import `in`.onhand.dairy.delivery.utils.helpers.LanguageHelper

import java.io.ByteArrayOutputStream
import java.math.RoundingMode
import java.sql.Timestamp
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random

object ConvertUtil {
    /**
     * Crops away border rows and columns whose pixels all read 0, which is fully transparent
     * black, by running the four edge scans below and keeping the box between them. Both ends are
     * inclusive, so content found in columns 3 to 7 gives a width of 7 - 3 + 1 = 5. A bitmap with
     * no non-zero pixel yields a 1x1 crop at the origin, since every scan then returns 0.
     */
    fun trimTransparentBitmap(bmp: Bitmap): Bitmap {
        val imgHeight = bmp.height
        val imgWidth = bmp.width
        //getting min empty height by iterating through height
        var minHeight = trimHeightTop(bmp, imgWidth, imgHeight)
        //getting min empty height by iterating through height (bottom)
        var maxHeight = trimHeightBottom(bmp, imgWidth, imgHeight)
        //getting min empty width by iterating through width
        val minWidth = trimWidthLeft(bmp, imgWidth, imgHeight)
        //getting max empty width by iterating through width (right)
        val maxWidth = trimWidthRight(bmp, imgWidth, imgHeight)
        return Bitmap.createBitmap(bmp, minWidth, minHeight, maxWidth - minWidth + 1, maxHeight - minHeight + 1)
    }

    /**
     * Walks columns from the left and returns the first one holding any non-zero pixel, or 0 if
     * none does.
     */
    private fun trimWidthLeft(bmp: Bitmap, imgWidth: Int, imgHeight: Int): Int {
        var minWidth = 0
        for (x in 0 until imgWidth) {
            if (minWidth != 0) break
            for (y in 0 until imgHeight) {
                if (bmp.getPixel(x, y) != 0) {
                    minWidth = x
                    return minWidth
                }
            }
        }
        return minWidth
    }

    /**
     * Walks columns from the right and returns the last column with content. The outer loop stops
     * once maxWidth is set, and 0 is returned if nothing is found.
     */
    private fun trimWidthRight(bmp: Bitmap, imgWidth: Int, imgHeight: Int): Int {
        var maxWidth = 0
        for (x in imgWidth - 1 downTo 0) {
            if (maxWidth != 0) break
            for (y in 0 until imgHeight) {
                if (bmp.getPixel(x, y) != 0) {
                    maxWidth = x
                    break
                }
            }
        }
        return maxWidth
    }

    /**
     * Same scan as the left edge but by rows from the top: the first row holding a non-zero pixel,
     * else 0.
     */
    private fun trimHeightTop(bmp: Bitmap, imgWidth: Int, imgHeight: Int): Int {
        var minHeight = 0
        for (y in 0 until imgHeight) {
            if (minHeight != 0) break
            for (x in 0 until imgWidth) {
                if (bmp.getPixel(x, y) != 0) {
                    minHeight = y
                    return minHeight
                }
            }
        }
        return minHeight
    }

    /**
     * Row counterpart of the right-edge scan: walks up from the bottom and returns the lowest row
     * with content, or 0.
     */
    private fun trimHeightBottom(bmp: Bitmap, imgWidth: Int, imgHeight: Int): Int {
        var maxHeight = 0
        for (y in imgHeight - 1 downTo 0) {
            if (maxHeight != 0) break
            for (x in 0 until imgWidth) {
                if (bmp.getPixel(x, y) != 0) {
                    maxHeight = y
                    break
                }
            }
        }
        return maxHeight
    }

    fun millisecondToDate(milliSeconds: Long, dateFormat: String): String {
        val formatter = SimpleDateFormat(dateFormat, Locale.ENGLISH)
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = milliSeconds
        return formatter.format(calendar.time)
    }

    /**
     * Returns the sign of the comparison of the two parsed dates (negative, zero or positive), or
     * null if either string fails to parse with the given pattern.
     */
    fun compare2Dates(dateString1: String, dateString2: String, dateFormat: String): Int? {
        try {
            val sdf = SimpleDateFormat(dateFormat, Locale.ENGLISH)
            val date1 = sdf.parse(dateString1)!!
            val date2 = sdf.parse(dateString2)!!
            return date1.compareTo(date2)
        } catch (cfe: Exception) {
            cfe.printStackTrace()
        }
        return null
    }

    fun compare2DatesDifference(dateString1: String, dateString2: String, dateFormat: String): Int? {
        try {
            val sdf = SimpleDateFormat(dateFormat, Locale.ENGLISH)
            val date1 = sdf.parse(dateString1)!!
            val date2 = sdf.parse(dateString2)!!
            val difference = Math.abs(date1.time - date2.time)
            // Absolute gap in whole days, cut down rather than rounded: a 36-hour gap gives 36 /
            // 24 = 1.
            return (difference / (60 * 60 * 24 * 1000)).toInt()
        } catch (cfe: Exception) {
            cfe.printStackTrace()
        }
        return null
    }

    fun getRandomNumberString(): String {
        val rnd = Random()
        // nextInt(999999) yields 0 to 999998, and %06d left-pads with zeros, so 42 becomes
        // "000042".
        val number = rnd.nextInt(999999)
        return String.format("%06d", number)
    }

    fun getCurrentTime(): String {
        val currentDate = Date()
        val dateFormat = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
        return dateFormat.format(currentDate)
    }

    fun getCurrentHour(): String {
        val calendar = Calendar.getInstance()
        // 24-hour value with no zero padding, so nine in the morning gives "9".
        return calendar.get(Calendar.HOUR_OF_DAY).toString()
    }

    fun getCurrentMinute(): String {
        val calendar = Calendar.getInstance()
        return calendar.get(Calendar.MINUTE).toString()
    }

    fun getCurrentDate(dateFormat: String): String {
        val calendar = Calendar.getInstance()
        val currentTime = calendar.time
        val dateFormat = SimpleDateFormat(dateFormat, Locale.ENGLISH)
        return dateFormat.format(currentTime)
    }

    fun getCurrentDateAsPerLocale(dateFormat: String, context: Context): String {
        val calendar = Calendar.getInstance()
        val currentTime = calendar.time
        val lang = LanguageHelper.getLangSharedPreference(context, "en")
        // Month and day names come out in the saved language, paired with region IN.
        val dateFormat = SimpleDateFormat(dateFormat, Locale(lang, "IN"))
        return dateFormat.format(currentTime)
    }

    fun getCurrentDateCalender(): Calendar {
        return Calendar.getInstance()
    }

    fun getMinus15YearFromCurrentDateCalender(): Calendar {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.YEAR, -15)
        return calendar!!
    }

    fun getDateInDDFormat(date: Date): Int {
        // Returns the day of the month as a number, so the 7th gives 7 rather than "07".
        return DateFormat.format("dd", date).toString().toInt()
    }

    fun getDateInYYYYMMDDFormat(date: Date?): String {
        val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH)
        return dateFormat.format(date!!).toString()
    }

    @Throws(ParseException::class)
    fun getStringInHHMMFormat(string: String): String {
        // Reads four digits as hours and minutes: "0930" becomes "09:30".
        val date = SimpleDateFormat("HHmm", Locale.ENGLISH).parse(string)
        val format = SimpleDateFormat("HH:mm", Locale.ENGLISH)
        return format.format(date!!)
    }

    @Throws(ParseException::class)
    fun getCurrentOnlyDateValue(): String {
        // Round-trips today through a dd-MM-yyyy string and returns the day as two digits, for
        // example "07".
        val date = stringToDate("dd-MM-yyyy", getCurrentDate("dd-MM-yyyy"))
        return DateFormat.format("dd", date).toString()
    }

    //getting current time in seconds
    fun getCurrentTimeStamp(): String {
        // Seconds since the epoch, with the milliseconds truncated.
        return (System.currentTimeMillis() / 1000).toString()
    }

    //parse string into date
    @Throws(ParseException::class)
    fun stringToDate(dateFormat: String, stringDate: String): Date? {
        val dateFormat = SimpleDateFormat(dateFormat, Locale.ENGLISH)
        return dateFormat.parse(stringDate)
    }

    /**
     * Parses strdate with outputFormat in the saved-language locale first, and falls back to
     * inputFormat in English. It then renders the date with inputFormat in the en-IN locale. Any
     * failure, including a failed fallback parse, leaves the result as an empty string.
     */
    fun dateFormatWithCurrentLocale(
        inputFormat: String?,
        outputFormat: String?,
        strdate: String,
        context: Context
    ): String {
        var stringDate = ""
        try {
            val langSharedPreference = LanguageHelper.getLangSharedPreference(context, "en")
            val newDateFormat = SimpleDateFormat(outputFormat, Locale(langSharedPreference, "IN"))
            val inputDateFormat = SimpleDateFormat(inputFormat, Locale("en", "IN"))
            var date: Date?
            try {
                date = newDateFormat.parse(strdate)
            } catch (e: ParseException) {
                e.printStackTrace()
                val simpleDateFormat1 = SimpleDateFormat(inputFormat, Locale.ENGLISH)
                date = simpleDateFormat1.parse(strdate)
            }
            try {
                stringDate = inputDateFormat.format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
        }
        return stringDate
    }

    /**
     * Parses strdate with inputFormat, first in the saved-language locale and then in English, and
     * re-renders it with outputFormat in English. This lets localized month names be read back as
     * English text, and any failure gives "".
     */
    fun convertDateFormatWithLocaleToEnglish(inputFormat: String?, outputFormat: String?, strdate: String?, context: Context): String {
        var stringDate = ""
        try {
            val langSharedPreference = LanguageHelper.getLangSharedPreference(context, "en")
            val newDateFormat = SimpleDateFormat(inputFormat, Locale(langSharedPreference, "IN"))
            val inputDateFormat = SimpleDateFormat(outputFormat, Locale.ENGLISH)
            var date: Date?
            try {
                date = newDateFormat.parse(strdate)
            } catch (e: ParseException) {
                e.printStackTrace()
                val simpleDateFormat1 = SimpleDateFormat(inputFormat, Locale.ENGLISH)
                date = simpleDateFormat1.parse(strdate)
            }
            try {
                stringDate = inputDateFormat.format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
        }
        return stringDate
    }

    /**
     * Returns the parsed Date, trying the saved-language locale and then English. If both fail, it
     * returns the current time, set in the first line.
     */
    fun convertLocalIndiaToEnglish(inputFormat: String?, strdate: String?, context: Context): Date {
        var date: Date = Date()
        try {
            val langSharedPreference = LanguageHelper.getLangSharedPreference(context, "en")
            val newDateFormat = SimpleDateFormat(inputFormat, Locale(langSharedPreference, "IN"))
            try {
                return newDateFormat.parse(strdate)
            } catch (e: ParseException) {
                e.printStackTrace()
                val simpleDateFormat1 = SimpleDateFormat(inputFormat, Locale.ENGLISH)
                return simpleDateFormat1.parse(strdate)
            }
        } catch (e: Exception) {
        }
        return date
    }

    @Throws(ParseException::class)
    fun convertDateToDifferentFormat(inputFormat: String, outputFormat: String, date: String): String {
        val convertedDate = SimpleDateFormat(inputFormat, Locale.ENGLISH).parse(date)
        // Input is parsed in English, but output uses the device's default locale because no
        // locale is passed.
        return SimpleDateFormat(outputFormat).format(convertedDate)
    }

    @Throws(ParseException::class)
    fun convertDateToDifferentFormat(inputFormat: String, outputFormat: String, date: String, context: Context): String {
        val langSharedPreference = LanguageHelper.getLangSharedPreference(context, "en")
        // Parses in the saved-language locale with no English fallback, and formats in the
        // device's default locale.
        val convertedDate = SimpleDateFormat(inputFormat, Locale(langSharedPreference, "IN")).parse(date)
        return SimpleDateFormat(outputFormat).format(convertedDate)
    }

    fun dateToString(dateFormat: String, date: Date): String {
        val dateFormat = SimpleDateFormat(dateFormat, Locale.ENGLISH)
        return dateFormat.format(date)
    }

    //conver String to integer value
    fun stringToInteger(string: String): Int? {
        try {
            return string.toInt()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        return null
    }

    @Throws(ParseException::class)
    fun isValidFormat(format: String, value: String): Boolean {
        val simpleDateFormat = SimpleDateFormat(format, Locale.ENGLISH)
        val date = simpleDateFormat.parse(value)
        return value == simpleDateFormat.format(date!!)
    }

    /**
     * Converts 24-hour text to 12-hour text, so "13:05" becomes "01:05 PM", and returns null if
     * parsing fails.
     */
    fun convert24To12HourFormat(time24Hour: String): String? {
        try {
            val timeFormatter24 = SimpleDateFormat("HH:mm", Locale.ENGLISH)
            val timeFormatter12 = SimpleDateFormat("hh:mm a", Locale.ENGLISH)

            var date = timeFormatter24.parse(time24Hour)
            if (date != null) {
                return timeFormatter12.format(date)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    //------------------------ get the Json String from the Model ------------------------
    fun convertModelToJsonString(model: Any): String = Gson().toJson(model)

    //------------------------ get the Model from the Json String ------------------------
    fun convertJsonStringToModel(dataModel: Any, jsonString: String): Any {
        // Gson picks the target type from the runtime class of the sample object passed in, so
        // callers must cast the result to that type.
        return Gson().fromJson(jsonString, dataModel::class.java)
    }

    fun convertBitmapToString(bitmap: Bitmap): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // JPEG at quality 100 still discards any alpha channel, so transparent areas do not
        // survive the round trip.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()
        // URL_SAFE uses '-' and '_' in place of '+' and '/'. convertStringToBitmap decodes with
        // the same flag.
        return Base64.encodeToString(byteArray, Base64.URL_SAFE)
    }

    //-------------------------------------------------CONVERTING STRING TO BITMAP
    fun convertStringToBitmap(string: String): Bitmap? {
        try {
            // An empty string skips decoding and returns null. Bad Base64 is caught and also gives
            // null, and BitmapFactory returns null for bytes it cannot decode.
            if (string.length > 0) {
                val encodeByte = Base64.decode(string, Base64.URL_SAFE)
                return BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.size)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    //return current time as hh:mm a
    fun timeStamp(): String {
        val tsLong = Timestamp(System.currentTimeMillis())
        val date = Date(tsLong.time)
        val format = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
        return format.format(date).toString()
    }

    /**
     * Reads the text two characters at a time as one hex byte and appends that value as a
     * character, so "4142" becomes "AB". An input of odd length fails on the last pair with an
     * index error.
     */
    fun decodeHexValue(hexValue: String): String{
        var data = hexValue
        val stringBuilder = StringBuilder()

        for(i in 0 until data.toCharArray().size step 2){
            val hexChar = data.toCharArray()
            val decimal = "${hexChar[i]}${hexChar[i+1]}".toInt(16)
            val data = decimal.toChar()
            stringBuilder.append(data)
        }
        return stringBuilder.toString()
    }

    @Throws(ParseException::class)
    fun getMinDate(strDate: String): Calendar {
        val form = SimpleDateFormat("dd-MMM-yyyy", Locale("en"))
        val cal = Calendar.getInstance()
        cal.time = form.parse(strDate)
        // Moves the parsed date one day forward, so the last day of a month rolls into the 1st of
        // the next.
        cal.add(Calendar.DATE, 1)
        return cal
    }

    fun getMinDateBillGenerate(strDate: String): Calendar {
        val form = SimpleDateFormat("dd-MMM-yyyy", Locale("en"))
        val cal = Calendar.getInstance()
        // Same parse as getMinDate but with no day added.
        cal.time = form.parse(strDate)
        return cal
    }

    @Throws(ParseException::class)
    fun getMinDateDateSummaryReport(strDate: String): Calendar {
        // Pattern uses spaces, "dd MMM yyyy", unlike the dashed form of getMinDate.
        val form = SimpleDateFormat("dd MMM yyyy", Locale("en"))
        val cal = Calendar.getInstance()
        cal.time = form.parse(strDate)
        return cal
    }

    @Throws(ParseException::class)
    fun getMinDateForExpanse(strDate: String): Calendar {
        // Pattern expects a comma after the month, "dd MMM, yyyy".
        val form = SimpleDateFormat("dd MMM, yyyy", Locale("en"))
        val cal = Calendar.getInstance()
        cal.time = form.parse(strDate)
        return cal
    }

    fun getMaxDate(strDate: String): Calendar {
        val form = SimpleDateFormat("dd-MMM-yyyy", Locale("en"))
        val cal = Calendar.getInstance()
        cal.time = form.parse(strDate)
        return cal
    }

    fun convertDoubleToRoundedValue(value: Double): String {
        // Zero returns "0" directly, and other values go to a default-locale formatter.
        if (value == 0.0){
            return "0"
        }else{
            val numberFormat = DecimalFormat.getInstance()
            // FLOOR rounds toward negative infinity with at most two decimals: 3.456 gives "3.45",
            // 2.5 gives "2.5", and -2.341 gives "-2.35". Grouping follows the device locale, so
            // 1234.5 may show as "1,234.5".
            numberFormat.roundingMode = RoundingMode.FLOOR
            numberFormat.minimumFractionDigits = 0
            numberFormat.maximumFractionDigits = 2
            return numberFormat.format(value)
        }
    }
}
