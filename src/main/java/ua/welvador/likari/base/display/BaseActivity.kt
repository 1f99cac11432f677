/*
 * Base for portrait-only activities that tie Rx subscriptions to the activity lifecycle. onCreate
 * builds the shared CompositeDisposable and inflates layoutRes. The subscribeManaged extensions
 * subscribe a Single or Observable and register the result there. onDestroy clears the composite,
 * cancelling every registered subscription.
 */
package ua.welvador.likari.base.display

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseActivity : AppCompatActivity() {
    private lateinit var compositeDisposable: CompositeDisposable

    abstract val layoutRes: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before anything can subscribe; calling subscribeManaged before onCreate fails
        // because this lateinit field is still unset.
        compositeDisposable = CompositeDisposable()
        setContentView(layoutRes)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }

    /**
     * With no error callback, RxJava routes a failure to the RxJavaPlugins global error handler.
     */
    fun <T> Single<T>.subscribeManaged(onSuccess: (T) -> Unit): Disposable {
        val disposable = this.subscribe { result ->
            onSuccess(result)
        }
        compositeDisposable.add(disposable)
        // Returned so a caller can dispose one subscription early; the disposable stays in the
        // composite until it is cleared.
        return disposable
    }

    fun <T> Single<T>.subscribeManaged(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit): Disposable {
        val disposable = this.subscribe({ result ->
            onSuccess(result)
        }, { error ->
            onError(error)
        })
        compositeDisposable.add(disposable)
        return disposable
    }

    fun <T> Observable<T>.subscribeManaged(onSuccess: (T) -> Unit): Disposable {
        val disposable = this.subscribe { result ->
            onSuccess(result)
        }
        compositeDisposable.add(disposable)
        return disposable
    }

    fun <T> Observable<T>.subscribeManaged(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit): Disposable {
        val disposable = this.subscribe({ result ->
            onSuccess(result)
        }, { error ->
            onError(error)
        })
        compositeDisposable.add(disposable)
        return disposable
    }
}
