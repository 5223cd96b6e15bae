/*
 * Wraps Android SharedPreferences: most methods use the private "APP_PREFERENCES" file, while the
 * token and the temporary cart each live in their own file. Generic put and get pick the typed
 * SharedPreferences call from the runtime type of the value or default, so a key must be read with
 * a default of the type it was written with. Writes either commit synchronously or go through
 * SharedPreferencesCompat, which applies asynchronously when Editor.apply is found by reflection.
 */
package `in`.onhand.dairy.delivery.utils.helpers

import android.content.Context
import android.content.SharedPreferences

import `in`.onhand.dairy.delivery.utils.Constant

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * A class to work with shared preferences.
 */
object SharedPreferencesHelper {

    /**
     * Chooses the typed putter by the value's runtime type; e.g. 5 is stored as an Int, 5L as a
     * Long, and any other type such as a Double falls through to its toString text.
     */
    fun put(context: Context, key: String?, objectValue: Any) {
        val preferences = context.getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE)
        val editor = preferences.edit()

        if (objectValue is String) {
            editor.putString(key, objectValue)
        } else if (objectValue is Int) {
            editor.putInt(key, objectValue)
        } else if (objectValue is Boolean) {
            editor.putBoolean(key, objectValue)
        } else if (objectValue is Float) {
            editor.putFloat(key, objectValue)
        } else if (objectValue is Long) {
            editor.putLong(key, objectValue)
        } else {
            editor.putString(key, objectValue.toString())
        }
        // Saves through the compat layer, so the write may complete asynchronously after this
        // returns.
        SharedPreferencesCompat.apply(editor)
    }

    fun read(context: Context, key: String?, defValue: String?): String? {
        val prefs = context.getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE)
        return prefs.getString(key, defValue)
    }

    /**
     * commit blocks until the write is on disk, unlike the compat path used by put.
     */
    fun write(context: Context, key: String?, value: String?) {
        val prefs = context.getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString(key, value)
        editor.commit()
    }

    /**
     * Uses the separate "TOKEN" file; an absent token yields an empty string.
     */
    fun getToken(context: Context): String? {
        val prefs = context.getSharedPreferences("TOKEN", Context.MODE_PRIVATE)
        return prefs.getString("TOKEN", "").toString()
    }

    fun saveToken(context: Context, value: String?) {
        val prefs = context.getSharedPreferences("TOKEN", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString("TOKEN", value)
        editor.commit()
    }

    /**
     * Reads the "IsLaunched" flag, false when never saved; the nullable return type never actually
     * receives null here.
     */
    fun getLogin(context: Context): Boolean? {
        val prefs = context.getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE)

        return prefs.getBoolean("IsLaunched", false)
    }

    fun saveLogin(context: Context, value: Boolean?) {
        val prefs = context.getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        // The value must be non-null, as !! throws NullPointerException otherwise.
        editor.putBoolean("IsLaunched", value!!)
        editor.commit()
    }

    fun saveString(context: Context, key: String, value: String?) {
        val prefs = context.getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        // Uses apply directly, so this write is asynchronous, unlike write and saveLogin.
        editor.putString(
            key,
            value
        ).apply()
    }

    /**
     * Passing a String default makes get use getString, giving an empty string when no symbol is
     * stored.
     */
    fun getCurrencySymbol(context: Context): String {
        return get(
            context,
            "centerCurrencySymbol",
            ""
        ).toString()
    }

    /**
     * The Int default 0 makes get call getInt, so the code must be stored as an Int; an absent key
     * yields "0".
     */
    fun getMobileCode(context: Context): String {
        return get(
            context,
            "COUNTRY_MOBILE_CODE",
            0
        ).toString()
    }

    /**
     * The temporary cart has its own preferences file named by Constant.TEMP_CART, with an empty
     * string when unset.
     */
    fun getTempData(context: Context): String? {
        val prefs = context.getSharedPreferences(Constant.TEMP_CART, Context.MODE_PRIVATE)
        return prefs.getString(Constant.TEMP_CART, "")
    }

    fun saveTempData(context: Context, value: String?) {
        val prefs = context.getSharedPreferences(Constant.TEMP_CART, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString(Constant.TEMP_CART, value)
        editor.commit()
    }

    /**
     * The default's type selects the getter: get(ctx, "k", 0) reads an Int, get(ctx, "k", "") a
     * String.
     */
    operator fun get(context: Context, key: String?, defaultObject: Any?): Any? {
        val sharedPreferences =
            context.getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE)
        if (defaultObject is String) {
            return sharedPreferences.getString(key, defaultObject)
        } else if (defaultObject is Int) {
            return sharedPreferences.getInt(key, defaultObject)
        } else if (defaultObject is Boolean) {
            return sharedPreferences.getBoolean(key, defaultObject)
        } else if (defaultObject is Float) {
            return sharedPreferences.getFloat(key, defaultObject)
        } else if (defaultObject is Long) {
            return sharedPreferences.getLong(key, defaultObject)
        }
        // A null default or any other type reaches here, so the result is null without reading the
        // key.
        return null
    }

    fun remove(context: Context, key: String?) {
        val sharedPreferences =
            context.getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.remove(key)
        SharedPreferencesCompat.apply(editor)
    }

    fun clear(context: Context) {
        val sharedPreferences =
            context.getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        // Empties only the "APP_PREFERENCES" file; the token and temporary cart files are
        // untouched.
        editor.clear()
        SharedPreferencesCompat.apply(editor)
    }

    fun contains(context: Context, key: String?): Boolean {
        val sharedPreferences =
            context.getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE)
        return sharedPreferences.contains(key)
    }

    fun getAll(context: Context): Map<String, *> {
        val sharedPreferences =
            context.getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE)
        return sharedPreferences.all
    }

    /**
     * Compatibility layer that saves an editor through SharedPreferences.Editor.apply
     * when that method is available and falls back to commit otherwise.
     */
    private object SharedPreferencesCompat {

        /**
         * Looked up once when the object is first used and cached for every later apply call.
         */
        private val applyMethod = findApplyMethod()

        /**
         * Returns the SharedPreferences.Editor.apply method if present,
         * else null.
         */
        private fun findApplyMethod(): Method? {
            try {
                val clz = SharedPreferences.Editor::class.java
                return clz.getMethod("apply")
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            }

            return null
        }

        /**
         * Invokes the apply method if found.
         * Else defaults to the old commit method.
         */
        fun apply(editor: SharedPreferences.Editor) {
            try {
                if (applyMethod != null) {
                    // Invoking apply returns at once and writes in the background, so the commit
                    // below is skipped.
                    applyMethod.invoke(editor)
                    return
                }
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }

            // Reached when apply was not found or its invocation threw; commit writes
            // synchronously.
            editor.commit()
        }
    }

}
