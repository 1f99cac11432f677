/*
 * Each flag is open so a subclass replaces just that one. notMockMode and baseUrl are computed on
 * each read, so they follow an overridden mockMode or a property set later.
 */
package ua.welvador.likari

/**
 * Build flags, read through CustomApplication.appConfig. The defaults are those of a release build
 * against the production backend; open so a test application can override single flags.
 */
open class AppConfig {
    open val debugMode = false
    open val releaseMode = true
    open val productionMode = true
    /**
     * The only var, so it can also change while the app runs.
     */
    open var stagingMode = false
    open val mockMode = false
    val notMockMode get() = !mockMode
    open val prefillData = false
    /** Setting that points the app at another backend, e.g. a local stand-in (system property likari.baseUrl). */
    val baseUrl: String? get() = System.getProperty("likari.baseUrl")
}
