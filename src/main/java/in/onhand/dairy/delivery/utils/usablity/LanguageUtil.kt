/*
 * Maps the language saved through LanguageHelper either to one of six supported language tags or
 * to a numeric code from "1" to "6", defaulting to English in both cases.
 */
package `in`.onhand.dairy.delivery.utils.usablity

import android.content.Context

import `in`.onhand.dairy.delivery.utils.helpers.LanguageHelper

object LanguageUtil {
    /**
     * Passes through en, ta, te, hi, ml or kn unchanged. Any other stored value, such as "fr",
     * falls back to "en".
     */
    fun getRespectiveLanguage(context: Context): String {
        var lang = "en"
        val languageSharedPreference = LanguageHelper.getLangSharedPreference(context, "en")
        when (languageSharedPreference) {
            "en" -> {
                lang = "en"
            }
            "ta" -> {
                lang = "ta"
            }
            "te" -> {
                lang = "te"
            }
            "hi" -> {
                lang = "hi"
            }
            "ml" -> {
                lang = "ml"
            }
            "kn" -> {
                lang = "kn"
            }
        }
        return lang
    }

    /**
     * Numbers the same six languages in order: en is "1", ta "2", te "3", hi "4", ml "5", kn "6".
     * Anything else gives "1".
     */
    fun getRespectiveLanguageCode(context: Context): String {
        val languageSharedPreference = LanguageHelper.getLangSharedPreference(context, "en")
        var lang = "1"
        when (languageSharedPreference) {
            "en" -> {
                lang = "1"
            }
            "ta" -> {
                lang = "2"
            }
            "te" -> {
                lang = "3"
            }
            "hi" -> {
                lang = "4"
            }
            "ml" -> {
                lang = "5"
            }
            "kn" -> {
                lang = "6"
            }
        }
        return lang
    }
}
