/*
 * Runs code or picks a value based on the separate debugMode and releaseMode flags in
 * CustomApplication.appConfig.
 */
package ua.welvador.likari.utility.pure

import ua.welvador.likari.utility.CustomApplication

object AppUtils {
    fun ifDebugMode(func: () -> Unit) {
        if (CustomApplication.appConfig.debugMode) func()
    }

    fun <T> ifReleaseModeElse(release: () -> T, debug: () -> T) =
            if (CustomApplication.appConfig.releaseMode)
                release()
            else
                debug()
}
