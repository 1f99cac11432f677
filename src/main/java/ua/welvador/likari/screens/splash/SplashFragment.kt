/*
 * Splash screen that, once its view resumes, makes one routing decision and sends the user to the
 * main screen, the location-permission screen or the city chooser. A LifecycleEventObserver on the
 * view lifecycle posts a Runnable to a main-thread Handler on each resume, and cancels it on pause
 * and on view destruction, so at most one navigation is ever pending. In release mode the decision
 * waits 400 ms and checks the saved city, then coarse location permission. In other modes it runs
 * at once and, if no city is saved, first stores the city with id 1 from AppRepository.cities.
 */
package ua.welvador.likari.screens.splash

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.fragment.findNavController
import ua.welvador.likari.MainActivity
import ua.welvador.likari.R
import ua.welvador.likari.base.display.BaseFragment
import ua.welvador.likari.repository.AppRepository
import ua.welvador.likari.repository.UserRepository
import ua.welvador.likari.utility.CustomApplication

class SplashFragment : BaseFragment<MainActivity>() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_splash, container, false)

    /**
     * Bound to the main looper, so the posted navigation runs on the UI thread, where the
     * NavController is used.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept so the pending navigation can be removed on a repeated resume, on pause, or when the
     * view is destroyed.
     */
    private var navigationRunnable: Runnable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is added to the view lifecycle, not the fragment lifecycle, so resume and
        // pause follow the same view that the navigation guards check.
        viewLifecycleOwner.lifecycle.addObserver(viewLifecycleObserver)
    }

    private val viewLifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Removing any earlier runnable first stops a second resume from queuing a second
                // navigation.
                navigationRunnable?.let { handler.removeCallbacks(it) }
                navigationRunnable = Runnable {
                    // Checked again when the runnable fires, because up to 400 ms may have passed
                    // and the fragment may have been detached or stopped in the meantime.
                    if (isAdded && view != null &&
                        viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
                    ) {
                        if (CustomApplication.appConfig.releaseMode) {
                            // Основная логика для продакшен режима
                            navigateBasedOnLocationAndCity()
                        } else {
                            // Режим разработки
                            navigateBasedOnLocationAndCityWithSelectionsOfFirstCity()
                        }
                    }
                }
                // The delay is 400 ms in release mode and 0 otherwise. With 0 the runnable still
                // goes through the message queue instead of running inline.
                handler.postDelayed(
                    navigationRunnable!!,
                    if (CustomApplication.appConfig.releaseMode) 400 else 0
                ) // продакшен = 400мс, DEV = 0
            }

            // Dropping the pending runnable on pause means navigation only happens while the
            // screen stays resumed; the next ON_RESUME schedules it again.
            Lifecycle.Event.ON_PAUSE -> {
                navigationRunnable?.let { handler.removeCallbacks(it) }
                navigationRunnable = null
            }

            else -> {}
        }
    }

    /** Ветка обхода локации */
    private fun navigateBasedOnLocationAndCityWithSelectionsOfFirstCity() {
        if (!isAdded || view == null) return

        // Если город уже выбран - продолжаем работу
        if (UserRepository.city != null) {
            navigateToMainScreen()
            return
        }

        // если город не выбран, выбираем город с id = 1
        if (UserRepository.city == null) subscribeManaged(AppRepository.cities, {
            // Stores the first city whose id is 1. The call that follows then finds a city set and
            // goes straight to the main screen.
            UserRepository.city = it.first { it.id == 1 }
            navigateBasedOnLocationAndCity()
        }) { applyErrorToastMixin(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewLifecycleOwner.lifecycle.removeObserver(viewLifecycleObserver)
        // Cleared here as well, in case the view is destroyed while a runnable is still queued.
        navigationRunnable?.let { handler.removeCallbacks(it) }
        navigationRunnable = null
    }

    /**
     * The checks run in a fixed order: a saved city wins, then missing permission, then the
     * chooser. For example, no city with permission granted leads to the chooser with
     * locationGranted = true.
     */
    private fun navigateBasedOnLocationAndCity() {
        if (!isAdded || view == null) return

        // Если город уже выбран - продолжаем работу
        if (UserRepository.city != null) {
            navigateToMainScreen()
            return
        }

        // Проверяем разрешение на геолокацию
        val locationPermissionGranted = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        if (!locationPermissionGranted) {
            // Разрешение не дано - переходим на экран запроса разрешения
            navigateToLocationPermissionScreen()
            return
        }

        // Reached only when permission is granted, which is why the chooser is always given
        // locationGranted = true.
        navigateToCitySelectionScreen()
    }

    /**
     * If the fragment is not at least STARTED, the navigation is skipped silently, and only the
     * next ON_RESUME tries again. The other two navigate helpers use the same guard.
     */
    private fun navigateToMainScreen() {
        if (!isAdded || view == null ||
            !viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        ) return

        findNavController().navigate(
            SplashFragmentDirections.actionSplashFragmentToMainFragment()
        )
    }

    private fun navigateToLocationPermissionScreen() {
        if (!isAdded || view == null ||
            !viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        ) return

        findNavController().navigate(
            SplashFragmentDirections.actionSplashFragmentToLocationFragment()
        )
    }

    private fun navigateToCitySelectionScreen() {
        if (!isAdded || view == null ||
            !viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        ) return

        findNavController().navigate(
            SplashFragmentDirections.actionSplashFragmentToChooseCityFragment(
                locationGranted = true
            )
        )
    }
}
