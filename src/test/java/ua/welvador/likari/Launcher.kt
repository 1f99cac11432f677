/*
 * Starts the app once, prints the name and texts of each screen it reaches, and can tap through a
 * list of texts given as a system property. A settle of 3000 ms after launch and after each tap
 * gives the screen time to finish before show prints it. With native graphics, the decor view is
 * drawn into a bitmap and written out as a PNG.
 */
package ua.welvador.likari

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import java.io.File

/**
 * The start command (start.sh): Robolectric hosts the app the way Android would. The backend stand-in runs on a
 * loopback port with the app pointed at it, the launcher activity of the manifest starts, and once the first screen
 * settles its texts are printed. Texts given in -Dlikari.taps (comma-separated) are then tapped in turn, as a user
 * would, each screen printed. Where Robolectric draws natively, the last screen is saved as target/start-screen.png.
 */
class Launcher : AppTest() {
    @Test
    fun start() {
        launch()
        settle(3000)
        show()
        // Blank entries from stray commas or an empty property are dropped, so with no property
        // set there are no taps.
        System.getProperty("likari.taps", "").split(",").map { it.trim() }.filter { it.isNotEmpty() }.forEach {
            clickText(it)
            settle(3000)
            show()
        }
        if (System.getProperty("robolectric.graphicsMode") == "NATIVE") {
            val root = activity.window.decorView
            // The bitmap takes the decor view's laid-out size, and createBitmap throws if either
            // side is zero.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Saved target/start-screen.png")
        }
    }

    private fun show() {
        println("Screen: " + destination())
        texts().forEach { println("  $it") }
    }
}
