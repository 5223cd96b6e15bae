/*
 * Persists a language code through SharedPreferencesHelper and wraps a context in that locale;
 * onAttach reads the stored code, defaulting to "en", and hands it to ContextUtils.updateLocale.
 */
package `in`.onhand.dairy.delivery.utils.helpers

import android.content.Context
import android.content.ContextWrapper

import `in`.onhand.dairy.delivery.utils.usablity.ContextUtils

import java.util.Locale

class LanguageHelper {
    companion object {
        fun onAttach(context: Context): ContextWrapper {
            val language = getLangSharedPreference(context, "en")
            val locale = Locale(language)

            return ContextUtils.updateLocale(context, locale)
        }

        fun getLangSharedPreference(context: Context, defaultLanguage: String?): String {
            // If the default is null and nothing is stored, get returns null and toString yields
            // the text "null".
            return SharedPreferencesHelper.get(context, "Dairy.Locale.Helper", defaultLanguage).toString()
        }

        fun createLangSharedPreference(context: Context, language: String?) {
            if (language != null) SharedPreferencesHelper.put(
                context,
                "Dairy.Locale.Helper",
                language
            )
        }
    }
}
