/*
 * Supplies the app's single Api instance and configures the HTTP client behind it: the base URL
 * comes from appConfig, an interceptor attaches the bearer token from UserRepository, and an
 * authenticator exchanges the token on an authentication challenge. The service is created lazily
 * on first access to api and is replaced only by recreateRetrofit. In mock mode MockApi is
 * returned instead of a Retrofit proxy, so none of this client setup applies to its calls.
 */
package ua.welvador.likari.network

import io.reactivex.android.schedulers.AndroidSchedulers
import io.sentry.Sentry
import okhttp3.OkHttpClient
import retrofit2.HttpException
import ua.welvador.likari.base.network.BaseRequestManager
import ua.welvador.likari.repository.UserRepository
import ua.welvador.likari.utility.CustomApplication
import ua.welvador.likari.utility.Logg

object RequestManager : BaseRequestManager() {
    private const val PRODUCTION_URL = "https://api.clinic-app.example/v2/"
    private const val STAGING_URL = "https://api.staging.clinic-app.example/v2/"

    private var retrofitService: Api? = null

    val api: Api get() {
        if (retrofitService == null) {
            retrofitService = createRetrofitService()
        }
        return retrofitService!!
    }

    /**
     * createRetrofitService runs after buildRetrofit, so the new service is made from retrofit as
     * that call leaves it.
     */
    fun recreateRetrofit() {
        buildRetrofit()
        retrofitService = createRetrofitService()
    }

    private fun createRetrofitService(): Api {
        if (CustomApplication.appConfig.mockMode) {
            return MockApi
        }

        return retrofit.create(Api::class.java)
    }

    override val baseUrl: String get() {
        // A base-URL setting, when given, points every mode at that backend.
        CustomApplication.appConfig.baseUrl?.let { return it }
        // Without a baseUrl override, every branch resolves on stagingMode alone. For example,
        // releaseMode=false, productionMode=true and stagingMode=false gives PRODUCTION_URL, and
        // any stagingMode=true gives STAGING_URL.
        return if (CustomApplication.appConfig.releaseMode) {
            if (CustomApplication.appConfig.stagingMode) STAGING_URL
            else PRODUCTION_URL
        } else {
            if (CustomApplication.appConfig.productionMode) {
                if (CustomApplication.appConfig.stagingMode) STAGING_URL
                else PRODUCTION_URL
            } else {
                if (CustomApplication.appConfig.stagingMode) STAGING_URL
                else PRODUCTION_URL
            }
        }
    }

    override fun buildClient(builder: OkHttpClient.Builder) {
        super.buildClient(builder)
        builder
            .authenticator { _, response ->
                // The refresh call itself must not trigger another refresh
                if (UserRepository.token == null || response.request.url.encodedPath.endsWith(Api.REFRESH_PATH)) {
                    // Returning null makes OkHttp stop retrying and hand the 401 response to the
                    // caller.
                    null
                } else {
                    // OkHttp calls this authenticator on a 401 response. The refresh runs
                    // synchronously through blockingGet, and on success the new token is saved in
                    // UserRepository before the original request is retried with it.
                    val refreshResponse = api.refresh(UserRepository.token!!).blockingGet()
                    if (refreshResponse.isSuccessful)
                        refreshResponse.body()!!.token.also { UserRepository.token = it }
                            .run {
                                response.request.newBuilder()
                                    .header("Authorization", "Bearer $this")
                                    .build()
                            }
                    else {
                        Logg.v("Refresh token failed")
                        // Logs out on the main thread, where screens observe the selected
                        // patient, then fails the original call with the refresh response's HTTP
                        // error.
                        AndroidSchedulers.mainThread().scheduleDirect { UserRepository.logout() }
                        throw HttpException(refreshResponse)
                    }
                }
            }
            .addInterceptor { chain ->
                val request = chain.request()
                // Every request URL is recorded as a Sentry breadcrumb, so it appears in the trail
                // of a later error report.
                Sentry.addBreadcrumb(request.url.toString())

                // Requests whose last path segment is logout are sent as built, with no token
                // added here. Every other request gets the current token when one exists.
                if (request.url.encodedPathSegments.last() != "logout") {
                    val token = UserRepository.token
                    return@addInterceptor chain.proceed(
                        if (token != null)
                            request.newBuilder()
                                .header("Authorization", "Bearer $token")
                                .build()
                        else request
                    )
                } else return@addInterceptor chain.proceed(request)
            }
    }
}
