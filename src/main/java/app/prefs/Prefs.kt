package app.prefs

import android.content.SharedPreferences

/**
 * App-wide string settings: the device token, favourite uuids and social links, each stored as
 * one string. EArticleApp sets sharedPreferences before any screen reads it.
 */
object Prefs {
    lateinit var sharedPreferences: SharedPreferences

    /**
     * defaultValue is returned when the key has never been written.
     */
    @JvmStatic
    fun getString(key: String, defaultValue: String): String {
        return sharedPreferences.getString(key, defaultValue) ?: defaultValue
    }

    /**
     * Written with apply(), so the new value is read back at once while the disk write happens
     * later.
     */
    @JvmStatic
    fun putString(key: String, value: String?) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    /**
     * A new list with the same strings in the same order, so adding to it leaves the source, such
     * as a list taken from intent extras, as it was.
     */
    @JvmStatic
    fun toStringList(list: List<String>): MutableList<String> {
        return list.toMutableList()
    }
}
