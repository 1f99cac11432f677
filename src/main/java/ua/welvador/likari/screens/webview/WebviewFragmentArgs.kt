/*
 * Carries the web view screen's url and title, both required and non-null, through a Bundle or a
 * SavedStateHandle under the keys "url" and "title". Writers and readers must use the same key
 * strings. fromBundle and fromSavedStateHandle check url before title, so when both are missing
 * the IllegalArgumentException names url.
 */
package ua.welvador.likari.screens.webview

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WebviewFragmentArgs(
    val url: String,
    val title: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Both values are non-null Strings, so a round trip through toBundle and fromBundle always
        // succeeds, empty strings included.
        result.putString("url", this.url)
        result.putString("title", this.title)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("url", this.url)
        result.set("title", this.title)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebviewFragmentArgs {
            // Applied before any read, so values in the bundle unmarshal with this app's class
            // loader.
            bundle.setClassLoader(WebviewFragmentArgs::class.java.classLoader)
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            // Reached only after url has passed both checks; title follows the same rules of being
            // present and non-null.
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return WebviewFragmentArgs(__url, __title)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebviewFragmentArgs {
            val __url : String?
            if (savedStateHandle.contains("url")) {
                // Cast to String? on assignment, so a stored value of another type throws
                // ClassCastException rather than IllegalArgumentException.
                __url = savedStateHandle["url"]
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            // Both values have been checked by now, so the data class receives two non-null
            // strings.
            return WebviewFragmentArgs(__url, __title)
        }
    }
}
