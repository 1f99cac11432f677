/*
 * Inflates every generated view-binding class of the app inside a started AppCompatActivity with
 * the app theme, on a fixed 360x640dp xhdpi screen. It fails with one list naming each binding
 * whose inflate threw or left a public view field null, so every broken layout shows up in one
 * run.
 */
package ua.welvador.likari

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BindingsInflateTest {
    @Test
    fun everyBindingInflatesWithAllItsViewsUnderTheAppTheme() {
        // The theme is set on the activity before setup() so that it is already in force when
        // onCreate and the later inflations resolve theme attributes.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val pkg = "ua.welvador.likari.databinding"
        // Lists the compiled databinding package directory on the test classpath and loads each
        // class by file name, for example FooBinding.class becomes
        // ua.welvador.likari.databinding.FooBinding.
        val classes = File(javaClass.classLoader!!.getResource(pkg.replace('.', '/'))!!.toURI()).list()!!
            .filter { it.endsWith("Binding.class") }.map { Class.forName("$pkg.${it.removeSuffix(".class")}") }
        // Stops the test from passing with nothing checked if the lookup finds no classes.
        assertTrue(classes.isNotEmpty())
        val inflater = LayoutInflater.from(activity)
        // Each class yields either null or a "Name: error" message, and mapNotNull keeps only the
        // failures.
        val failures = classes.mapNotNull { c ->
            runCatching {
                val parent = FrameLayout(activity)
                // Layouts with a <merge> root only have inflate(inflater, parent) and attach to it.
                val binding = c.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }?.invoke(null, inflater, parent, false)
                    ?: c.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, parent)
                // Every non-static field of a binding holds an inflated view, so a null one makes
                // error() throw and the class is reported.
                c.fields.filter { !Modifier.isStatic(it.modifiers) && it.get(binding) == null }.forEach { error("${it.name} is null") }
            }.exceptionOrNull()?.let { "${c.simpleName}: ${it.cause ?: it}" }
        }
        // Comparing against an empty list puts every failure message into the assertion output.
        assertEquals(emptyList<String>(), failures)
    }
}
