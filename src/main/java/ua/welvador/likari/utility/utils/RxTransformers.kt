/*
 * Single operators for network calls: threads, error mapping, logging and busy-state UI.
 * applyGlobalTransformer maps errors in order, first IOException to NetworkError, then
 * HttpException to BackendException, and logs whatever error comes out.
 */
package ua.welvador.likari.utility.utils

import android.view.View
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import retrofit2.Response
import ua.welvador.likari.base.network.BackendException
import ua.welvador.likari.base.network.NetworkError
import ua.welvador.likari.utility.CustomApplication
import ua.welvador.likari.utility.pure.Stub
import ua.welvador.likari.utility.pure.hide
import ua.welvador.likari.utility.pure.show
import java.io.IOException

/**
 * Work is subscribed on the IO pool, and results arrive on the main thread, where views may be
 * touched.
 */
fun <T> Single<T>.applySchedulers(): Single<T> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * I/O failures (no connection, timeout, unknown host) become NetworkError.
 */
fun <T> Single<T>.applyNetworkErrorTransformer(): Single<T> =
        onErrorResumeNext { Single.error(if (it is IOException) NetworkError() else it) }

/**
 * Only logs; the same error still reaches the subscriber.
 */
fun <T> Single<T>.sendErrorsToAnalytics(): Single<T> =
        doOnError { CustomApplication.analytics().logException(it) }

/**
 * Retrofit does not fail a Response<Void> call on an HTTP error code, so this does.
 */
fun Single<Response<Void>>.mapVoidBody(): Single<Stub> =
        map { if (it.isSuccessful) Stub else throw HttpException(it) }

/**
 * Network errors become NetworkError and HTTP errors BackendException; both are then logged.
 */
fun <T> Single<T>.applyGlobalTransformer(): Single<T> =
        applyNetworkErrorTransformer()
                .onErrorResumeNext {
                    // The error body is read into a string here and passed along with the status
                    // code and the response.
                    Single.error(if (it is HttpException) BackendException(it.code(), it.response(), it.response()?.errorBody()?.string()) else it)
                }
                .sendErrorsToAnalytics()

/**
 * The bar is shown on subscribe and hidden when the request ends or is disposed.
 */
fun <T> Single<T>.attachProgressbar(progressBar: View): Single<T> =
        doOnWait({ progressBar.show() }, { progressBar.hide() })

/**
 * Every given view is disabled on subscribe and enabled again when the call ends.
 */
fun <T> Single<T>.disableClicksWhenLoading(vararg views: View): Single<T> =
        doOnWait({ views.forEach { it.isEnabled = false } }, { views.forEach { it.isEnabled = true } })

/**
 * doFinally runs once after success, error or disposal, so onStop follows onStart whichever way
 * the call ends.
 */
fun <T> Single<T>.doOnWait(onStart: () -> Unit, onStop: () -> Unit): Single<T> =
        doOnSubscribe { onStart() }.doFinally { onStop() }
