/*
 * Builds the Retrofit instance that subclasses use for their API calls. It combines an OkHttp
 * client with 60-second read and write timeouts, an optional debug body logger, a Gson converter
 * with lenient boolean parsing and an RxJava2 call adapter. Construction runs the whole build,
 * after which subclasses read the protected retrofit field; buildClient lets them add to the
 * client first.
 */
package ua.welvador.likari.base.network

import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ua.welvador.likari.utility.CustomApplication
import ua.welvador.likari.utility.Logg

abstract class BaseRequestManager {
    protected lateinit var retrofit: Retrofit

    /**
     * Runs during base construction, so overrides of baseUrl and buildClient must not rely on
     * subclass fields that are not yet initialized.
     */
    init {
        buildRetrofit()
    }

    abstract val baseUrl: String

    protected fun buildRetrofit() {
        // Debug mode is checked for each message. Messages of 256 characters or more are
        // pretty-printed with indent 4 when they parse as a JSON object, and are logged raw
        // otherwise.
        val logger = HttpLoggingInterceptor { message ->
            if (CustomApplication.appConfig.debugMode) {
                if (message.length < 256) {
                    Logg.v(message)
                } else {
                    try {
                        Logg.v(JSONObject(message).toString(4))
                    } catch (e: JSONException) {
                        Logg.v(message)
                    }

                }
            }
        }
        logger.level = HttpLoggingInterceptor.Level.BODY
        val okHttpBuilder = OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
        // Called before the logger is added, so interceptors added here with addInterceptor run
        // ahead of it, and the logger records the requests they produce.
        buildClient(okHttpBuilder)

        if (CustomApplication.appConfig.debugMode) {
            okHttpBuilder.addInterceptor(logger)
        }

        val client = okHttpBuilder.build()

        val gson = GsonBuilder()
                .registerTypeAdapter(Boolean::class.javaPrimitiveType!!, BooleanTypeAdapter())
                .registerTypeAdapter(Boolean::class.javaObjectType, BooleanTypeAdapter())
                .create()

        val retrofitBuilder = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())

        retrofit = retrofitBuilder.build()
    }

    open fun buildClient(builder: OkHttpClient.Builder) {}

    /**
     * Accepts real booleans, case-insensitive "true" and "false" strings, and the numbers 0 and 1.
     * A value of 1.9 truncates to 1 and gives true, while 2, "yes" or an array give null.
     */
    class BooleanTypeAdapter : JsonDeserializer<Boolean?> {
        override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Boolean? {
            return when {
                json.isJsonPrimitive && json.asJsonPrimitive.isBoolean ->
                    json.asBoolean
                json.isJsonPrimitive && json.asJsonPrimitive.isString -> {
                    val jsonValue = json.asString
                    when {
                        jsonValue.equals("true", true) -> true
                        jsonValue.equals("false", true) -> false
                        else -> null
                    }
                }
                json.isJsonPrimitive && json.asJsonPrimitive.isNumber -> {
                    val jsonInt = json.asNumber.toInt()
                    when (jsonInt) {
                        0 -> false
                        1 -> true
                        else -> null
                    }
                }
                else -> null
            }
        }
    }
}
