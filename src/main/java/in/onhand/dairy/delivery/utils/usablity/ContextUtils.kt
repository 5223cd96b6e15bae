/*
 * Builds a context whose resources use the given locale. It sets the process-wide default locale,
 * copies the current configuration with only that locale, and wraps the configured context.
 */
package `in`.onhand.dairy.delivery.utils.usablity

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.LocaleList

import java.util.Locale

class ContextUtils(base: Context) : ContextWrapper(base) {
    companion object {
        fun updateLocale(context: Context, locale: Locale): ContextWrapper {
            Locale.setDefault(locale)
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocales(LocaleList(locale))
            return ContextUtils(context.createConfigurationContext(configuration))
        }
    }
}
