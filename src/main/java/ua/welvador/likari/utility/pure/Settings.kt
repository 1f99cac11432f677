/*
 * Typed settings kept in one private SharedPreferences file named "settings". Each subclass
 * supplies only a key, and instances with the same key share the stored value. Saves use apply,
 * which writes to disk asynchronously.
 */
package ua.welvador.likari.utility.pure

import android.content.Context
import android.content.SharedPreferences
import ua.welvador.likari.utility.CustomApplication

/**
 * Looked up on every access, so CustomApplication.onCreate must have run before any load or save.
 */
private val preferences: SharedPreferences
    get() = CustomApplication.context.getSharedPreferences("settings", Context.MODE_PRIVATE)

/**
 * A string kept in the app's preferences under key; saving null removes it.
 */
abstract class StringSetting {
    abstract val key: String
    fun load(): String? = preferences.getString(key, null)
    fun save(value: String?) = preferences.edit().apply { if (value == null) remove(key) else putString(key, value) }.apply()
}

abstract class IntSetting {
    abstract val key: String
    /**
     * contains is checked first because getInt cannot return null. A stored 0 loads as 0, and a
     * missing key loads as null.
     */
    fun load(): Int? = if (preferences.contains(key)) preferences.getInt(key, 0) else null
    fun save(value: Int?) = preferences.edit().apply { if (value == null) remove(key) else putInt(key, value) }.apply()
}

/**
 * Reads false while nothing is saved.
 */
abstract class NonNullBooleanSetting {
    abstract val key: String
    fun load(): Boolean = preferences.getBoolean(key, false)
    fun save(value: Boolean) = preferences.edit().putBoolean(key, value).apply()
}
