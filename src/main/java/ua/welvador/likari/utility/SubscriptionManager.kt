/*
 * Collects RxJava subscriptions made through the subscribeManaged extensions into one
 * CompositeDisposable so they can be cancelled together. The extensions are members, so callers
 * reach them only inside this manager's scope, such as with(manager) { ... }.
 */
package ua.welvador.likari.utility

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class SubscriptionManager {
    private var compositeDisposable = CompositeDisposable()

    /**
     * A disposed CompositeDisposable immediately disposes anything added later. Swapping in a
     * fresh one keeps later subscribeManaged calls alive.
     */
    fun disposeAll() {
        compositeDisposable.dispose()
        compositeDisposable = CompositeDisposable()
    }

    /**
     * The one-argument overloads pass no error handler, so an error goes to RxJava's global error
     * handler.
     */
    fun <T: Any> Single<T>.subscribeManaged(onSuccess: (t: T) -> Unit): Disposable = this.subscribe(
        { onSuccess.invoke(it) }
    ).also { this@SubscriptionManager.compositeDisposable.add(it) }

    fun <T: Any> Single<T>.subscribeManaged(onSuccess: (t: T) -> Unit, onError: (throwable: Throwable) -> Unit): Disposable = this.subscribe(
        { onSuccess.invoke(it) },
        { onError.invoke(it) }
    ).also { this@SubscriptionManager.compositeDisposable.add(it) }

    fun <T: Any> Observable<T>.subscribeManaged(onSuccess: (t: T) -> Unit): Disposable = this.subscribe(
        { onSuccess.invoke(it) }
    ).also { this@SubscriptionManager.compositeDisposable.add(it) }

    fun <T: Any> Observable<T>.subscribeManaged(onSuccess: (t: T) -> Unit, onError: (throwable: Throwable) -> Unit): Disposable = this.subscribe(
        { onSuccess.invoke(it) },
        { onError.invoke(it) }
    ).also { this@SubscriptionManager.compositeDisposable.add(it) }
}
