/*
 * Base ViewModel that gathers Rx subscriptions made through its subscribeManaged extensions and
 * cancels them when the ViewModel is cleared. Each extension subscribes a Single or Observable,
 * adds the disposable to one shared CompositeDisposable and returns it.
 */
package ua.welvador.likari.base.display

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseViewModel: ViewModel() {
    /**
     * Initialized with the base class, so subclass init blocks can already subscribe.
     */
    private val compositeDisposable = CompositeDisposable()
    fun <T> Single<T>.subscribeManaged(onSuccess: (T) -> Unit): Disposable {
        val disposable = this.subscribe { result ->
            onSuccess(result)
        }
        compositeDisposable.add(disposable)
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
    override fun onCleared() {
        super.onCleared()
        // Unlike clear, dispose leaves the composite disposed, so anything added to it afterwards
        // is disposed at once.
        compositeDisposable.dispose()
    }
}
