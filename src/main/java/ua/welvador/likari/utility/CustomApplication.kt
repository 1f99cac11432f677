/*
 * Application base that fills static holders in onCreate, so any code can reach the context, the
 * config the subclass builds, and the analytics sink. context, appConfig and backendError read
 * lateinit fields and throw if used before onCreate has run. analytics() returns a no-op sink
 * until injectAnalytics replaces it, and a later injection replaces the earlier one.
 */
package ua.welvador.likari.utility

import android.app.Application
import android.content.Context
import com.google.firebase.FirebaseApp
import ua.welvador.likari.AppConfig
import ua.welvador.likari.R

/**
 * Holds what the whole app reads statically: the application context, the build flags and the
 * analytics sink. Everything is set in onCreate, before any screen or repository runs.
 */
abstract class CustomApplication : Application() {

    abstract fun createAppConfig(): AppConfig

    override fun onCreate() {
        super.onCreate()
        // Set before createAppConfig runs, so the subclass may already read context while it
        // builds the config.
        appContext = this
        config = createAppConfig()
        // No manifest provider starts Firebase where the merged manifest is missing; without
        // google-services values this returns null instead of throwing.
        FirebaseApp.initializeApp(this)
    }

    companion object {
        private lateinit var appContext: Context
        private lateinit var config: AppConfig
        /**
         * The no-op default means logException called before injection still writes the device log
         * and sends nothing further.
         */
        private var currentAnalytics: Analytics = object : Analytics() {
            override fun logExceptionToAnalytics(e: Throwable, text: String?) {}
        }

        val appConfig: AppConfig get() = config

        val context: Context get() = appContext

        /**
         * Generic text for a backend error that carries no message of its own.
         */
        val backendError: String get() = appContext.getString(R.string.backend_error)

        fun analytics(): Analytics = currentAnalytics

        fun injectAnalytics(analytics: Analytics) {
            currentAnalytics = analytics
        }
    }
}
