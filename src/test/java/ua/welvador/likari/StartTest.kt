/*
 * Checks that a launch passes the splash and shows the location-permission screen with exactly
 * these four texts, in this order.
 */
package ua.welvador.likari

import org.junit.Assert.assertEquals
import org.junit.Test

class StartTest : AppTest() {
    @Test
    fun launcherStartsAtSplashAndHandsOverToLocationScreen() {
        launch()
        waitForScreen("locationFragment")
        assertEquals(listOf("Дозвольте доступ до геолокації", "Так ми визначимо ваше місто", "Дозволити", "Не зараз"), texts())
    }
}
