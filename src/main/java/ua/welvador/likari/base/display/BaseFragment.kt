/*
 * Each delegate is walked in list order. It receives onViewCreated and then, after recreation,
 * onLoadState before the next delegate starts. All three subscribeManaged forms end in the one
 * SubscriptionManager, whose disposeAll runs at onDestroyView, so no subscription made through
 * them outlives the view it was made for.
 */
package ua.welvador.likari.base.display

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import ua.welvador.likari.base.mixins.ErrorToastMixin
import ua.welvador.likari.utility.SubscriptionManager

/**
 * Base of every screen. Delegates get the view, saved state and restored state; managed
 * subscriptions are disposed with the view, before subclasses drop their binding.
 */
abstract class BaseFragment<A : NavActivity> : Fragment(), ErrorToastMixin {

    private val subscriptionManager = SubscriptionManager()

    /**
     * Read only from lifecycle callbacks, so subclasses may build it lazily from their own fields.
     */
    open val delegates: MutableList<FragmentDelegate<A>> get() = mutableListOf()

    /**
     * The cast erases to NavActivity, so a host of the wrong NavActivity subtype fails only later,
     * where A's members are used. requireActivity throws if the fragment is detached.
     */
    @Suppress("UNCHECKED_CAST")
    fun mainActivity(): A = requireActivity() as A

    /**
     * Called by NavActivity on back; true means the press was consumed here.
     */
    open fun onBackPressed(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The default getter builds a new empty list on every read, so nothing runs here unless a
        // subclass overrides delegates. savedInstanceState is null on first creation, which skips
        // onLoadState.
        delegates.forEach { delegate ->
            delegate.onViewCreated(view)
            savedInstanceState?.let { delegate.onLoadState(it) }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        delegates.forEach { it.onSaveState(outState) }
    }

    override fun onDestroyView() {
        subscriptionManager.disposeAll()
        super.onDestroyView()
    }

    fun <T : Any> subscribeManaged(single: Single<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit): Disposable =
            with(subscriptionManager) { single.subscribeManaged(onSuccess, onError) }

    fun <T : Any> subscribeManaged(observable: Observable<T>, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit): Disposable =
            with(subscriptionManager) { observable.subscribeManaged(onSuccess, onError) }

    /**
     * JvmName avoids a JVM signature clash with the Single overload above, to which this extension
     * simply forwards its receiver.
     */
    @JvmName("subscribeManagedSingle")
    fun <T : Any> Single<T>.subscribeManaged(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit): Disposable =
            subscribeManaged(this, onSuccess, onError)

    open class FragmentDelegate<A : NavActivity>(val fragment: BaseFragment<A>) {
        open fun onViewCreated(view: View) {}
        open fun onSaveState(bundle: Bundle) {}
        open fun onLoadState(bundle: Bundle) {}
    }
}
