/*
 * Hosts the app's navigation as an edge-to-edge activity with dark system bars. The root container
 * is padded by the system bar insets. At startup it logs out a stale session, turns on Firebase
 * messaging, pushes the current Firebase token to the backend and asks for messaging permissions.
 * Each screen change is recorded as a Sentry breadcrumb.
 */
package ua.welvador.likari

import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.NavDestination
import com.google.firebase.messaging.FirebaseMessaging
import io.sentry.Sentry
import ua.welvador.likari.base.display.NavActivity
import ua.welvador.likari.network.MockApi
import ua.welvador.likari.repository.FirebaseRepository
import ua.welvador.likari.repository.UserRepository
import ua.welvador.likari.utility.CustomApplication

class MainActivity : NavActivity() {

    override val layoutRes = R.layout.activity_main

    /**
     * The launcher is registered as a field initializer, so it exists before the activity starts,
     * which registerForActivityResult requires; whatever the user answers, the permission check
     * runs again.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) {
        checkPermissions()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Edge-to-edge is enabled before super.onCreate, so it applies before the layout is set
        // up.
        enableEdgeToEdge()

        super.onCreate(savedInstanceState)

        setupSystemBars()
        handleInsets()

        // A session is dropped when its stored staging flag no longer matches the current build
        // mode, or when it holds the mock token outside mock mode.
        if (UserRepository.isLoggedIn() &&
            (UserRepository.loggedToStageSetting.load() !=
                    CustomApplication.appConfig.stagingMode
                    || (UserRepository.token == MockApi.MOCK_TOKEN && CustomApplication.appConfig.notMockMode))
        ) {
            UserRepository.logout()
        }

        FirebaseMessaging.getInstance().isAutoInitEnabled = true

        // A successful token update needs no action; a failure is only reported to analytics.
        FirebaseRepository.getFirebaseTokenAndInstallationId().flatMap {
            FirebaseRepository.updateFirebaseToken(it)
        }.subscribe(
            {},
            {
                CustomApplication.analytics().logException(it)
            }
        )

        checkPermissions()
    }

    private fun setupSystemBars() {
        WindowCompat.getInsetsController(window, window.decorView).apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            isAppearanceLightStatusBars = false
            isAppearanceLightNavigationBars = false
        }

        // Set system bars colors for Android 14 and below
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val color = getColor(R.color.colorPrimary)
            window.statusBarColor = color
            window.navigationBarColor = color
        }
    }

    private fun handleInsets() {
        val mainLayout = findViewById<FrameLayout>(R.id.main_container)
        // The container is padded by the system bar insets so content isn't drawn under the
        // transparent bars.
        ViewCompat.setOnApplyWindowInsetsListener(mainLayout) { view, windowInsets ->
            val systemBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

            // Apply the insets to your main layout
            view.setPadding(
                systemBarsInsets.left,
                systemBarsInsets.top,
                systemBarsInsets.right,
                systemBarsInsets.bottom
            )

            // Returning the insets unconsumed lets child views still receive them.
            windowInsets
        }
    }

    private fun checkPermissions() {
        FirebaseRepository.getMessagesPermissions(this, requestPermissionLauncher)
    }

    override fun onDestinationChanged(destination: NavDestination) {
        Sentry.addBreadcrumb(destination.label.toString())
    }
}
