/*
 * Carries a failed backend call's status code, response and raw error body, and derives its
 * message by lazily parsing that body as JSON.
 */
package ua.welvador.likari.base.network

import okhttp3.HttpUrl
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import ua.welvador.likari.utility.CustomApplication
import ua.welvador.likari.utility.pure.AppUtils

open class BackendException(
    val code: Int,
    private val response: Response<*>?,
    private val errorBody: String?
) : RuntimeException() {

    private val errorString: String = CustomApplication.backendError

    /**
     * Comes from the "message" key of the parsed body, or is errorString if that key is missing.
     */
    override val message: String?
        get() = jsonBody.optString("message", errorString)

    /**
     * Parsed once, on first use. A null body becomes an object holding errorString, and
     * unparseable text such as "oops" becomes one holding "Error parsing failed".
     */
    private val jsonBody: JSONObject by lazy {
        try {
            if (errorBody != null) {
                JSONObject(errorBody)
            } else {
                JSONObject("{message:\"$errorString\"}")
            }
        } catch (e: JSONException) {
            JSONObject("{message:\"" + "Error parsing failed" + "\"}")
        }

    }

    /**
     * AppUtils.ifReleaseModeElse picks between the bare message and "code url: message", where url
     * is null when there is no response.
     */
    override fun toString(): String {
        return AppUtils.ifReleaseModeElse(
            { message ?: errorString },
            {
                val url: HttpUrl? = response?.raw()?.request?.url
                "$code $url: $message"
            })
    }
}
