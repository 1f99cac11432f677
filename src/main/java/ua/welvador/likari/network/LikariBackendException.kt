/*
 * Carries a failed backend call's code, response and raw error body, and parses the body lazily as
 * JSON to build readable error text.
 */
package ua.welvador.likari.network

import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import ua.welvador.likari.utility.CustomApplication
import ua.welvador.likari.utility.pure.AppUtils

open class LikariBackendException(val code: Int, val response: Response<*>?, private val errorBody: String?) : RuntimeException() {
    /**
     * Generic fallback text, read once when the exception is created.
     */
    private val errorString: String = CustomApplication.backendError

    override val message: String?
        get() = jsonBody.optString("message", errorString)

    /**
     * A null or non-JSON body falls back to an object holding the generic backend error as
     * "message"; a body without "message" gives the generic backend error too.
     */
    private val jsonBody by lazy {
        try {
            return@lazy if (errorBody != null) {
                JSONObject(errorBody)
            } else {
                JSONObject("{message:\"$errorString\"}")
            }
        } catch (e: JSONException) {
            return@lazy JSONObject("{message:\"$errorString\"}")
        }
    }

    override fun toString(): String {
        // Each key under "errors" contributes the first entry of its array, joined by newlines, so
        // {"errors":{"email":["taken"],"name":["short"]}} gives one line each for taken and short.
        // Keys whose values are not arrays are skipped.
        if (jsonBody.has("errors")) {
            return try {
                val jsonObject = jsonBody.getJSONObject("errors")
                jsonObject.keys().asSequence().mapNotNull { jsonObject.optJSONArray(it)?.opt(0)?.toString() }.joinToString("\n")
            } catch (e: JSONException) {
                CustomApplication.analytics().logException(e)
                message ?: errorString
            }
        }
        // Release builds show only the message, while other builds put the code and the request
        // URL in front of it.
        return AppUtils.ifReleaseModeElse(
                { message ?: errorString },
                { "${code} ${response?.raw()?.request?.url}: $message" })
    }
}
