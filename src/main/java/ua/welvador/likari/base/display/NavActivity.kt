/*
 * navHostFragment is found anew on every access by scanning supportFragmentManager, and
 * navController is read through it. Both therefore need the host fragment added before onCreate
 * registers the listener. Every destination change is forwarded to onDestinationChanged, a no-op
 * hook for subclasses.
 */
package ua.welvador.likari.base.display

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment

/**
 * Activity hosting the navigation graph inside fragment_container. Back goes to the shown
 * BaseFragment first, then pops the graph, and leaves the activity from its last destination.
 */
abstract class NavActivity : BaseActivity() {

    private val navHostFragment: NavHostFragment
        get() = supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment

    val navController: NavController get() = navHostFragment.navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navController.addOnDestinationChangedListener { _, destination, _ -> onDestinationChanged(destination) }
        // Owned by the activity, so it is added on start after the navigation host's own callback
        // and is asked first.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Prefers the primary navigation fragment, else the last added child. A null or
                // non-BaseFragment result skips straight to popping.
                val fragment = navHostFragment.childFragmentManager.let { it.primaryNavigationFragment ?: it.fragments.lastOrNull() }
                if ((fragment as? BaseFragment<*>)?.onBackPressed() == true) return
                if (navController.previousBackStackEntry != null) {
                    navController.popBackStack()
                } else {
                    // Disabled around the re-dispatch so the press goes past this callback instead
                    // of looping back into it, then re-enabled for the next press.
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            }
        })
    }

    open fun onDestinationChanged(destination: NavDestination) {}
}
