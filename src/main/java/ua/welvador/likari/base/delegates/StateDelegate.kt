/*
 * Saves and restores one Int or Boolean value for a fragment through its state Bundle, under a key
 * made from the delegate's runtime class name.
 */
package ua.welvador.likari.base.delegates

import android.os.Bundle
import ua.welvador.likari.MainActivity
import ua.welvador.likari.base.display.BaseFragment
import ua.welvador.likari.utility.CustomApplication

open class StateDelegate<T>(fragment: BaseFragment<MainActivity>): BaseFragment.FragmentDelegate<MainActivity>(fragment) {
    private val key: String = javaClass.name
    var state: T? = null

    override fun onSaveState(bundle: Bundle){
        // A null state writes nothing. Types other than Int and Boolean throw only in debug mode
        // and are otherwise skipped.
        if (state != null ){
            when(state)
            {
                is Int -> bundle.putInt(key, state as Int)
                is Boolean -> bundle.putBoolean(key, state as Boolean)
                else -> {
                    if (CustomApplication.appConfig.debugMode)
                    {
                        throw IllegalStateException("state of unknown type")
                    }
                }
            }
        }
    }

    /**
     * A missing key restores the Bundle default, which is 0 for Int and false for Boolean.
     */
    override fun onLoadState(bundle: Bundle){
        // Any exception, including the debug-mode one below, is caught and sent to analytics
        // instead of propagating to the fragment.
        try {
            // a null state is restored as Int
            when(state){
                is Int? -> state = bundle.getInt(key) as T
                is Boolean? -> state = bundle.getBoolean(key) as T
                else -> {
                    if (CustomApplication.appConfig.debugMode)
                        throw IllegalStateException("state of unknown type")
                }
            }
        }
        catch (e: Exception){
            CustomApplication.analytics().logException(e)
        }
    }
}
