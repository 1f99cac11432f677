/*
 * Extension helpers for view visibility, layout params, margins and padding, plus small null and
 * rounding helpers. show and setGoneState return the view so calls can be chained. GONE frees the
 * view's layout space, while INVISIBLE keeps it.
 */
package ua.welvador.likari.utility.pure

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ua.welvador.likari.utility.CustomApplication
import kotlin.math.pow
import kotlin.math.roundToInt

fun View.show(): View = apply { visibility = View.VISIBLE }

fun List<View>.show() = forEach { it.show() }

fun View.hide() {
    visibility = View.GONE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

/**
 * true hides the view (GONE), false shows it.
 */
infix fun View.setGoneState(gone: Boolean): View = apply { visibility = if (gone) View.GONE else View.VISIBLE }

fun View.setInvisibleState(invisible: Boolean) {
    visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

/**
 * ifNotVisible, below, runs for both INVISIBLE and GONE, so exactly one of the pair runs for any
 * view.
 */
fun View.ifVisible(block: () -> Unit) {
    if (visibility == View.VISIBLE) block()
}

fun View.ifNotVisible(block: () -> Unit) {
    if (visibility != View.VISIBLE) block()
}

/**
 * Hides the view with GONE when value is null and makes it VISIBLE otherwise.
 */
fun View.goneIfNull(value: Any?) {
    setGoneState(value == null)
}

/**
 * The block changes the current layout params, which are then set again so the change applies.
 */
fun View.applyLayoutParams(block: ViewGroup.LayoutParams.(ViewGroup.LayoutParams) -> Unit) {
    // Assigning layoutParams again makes the view request a new layout; only changing fields on
    // the same object would not.
    layoutParams = layoutParams.apply { block(this) }
}

/**
 * Sides left null keep their margin.
 */
fun View.setMargin(top: Int? = null, bottom: Int? = null, start: Int? = null, end: Int? = null) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        // setMargins takes left, top, right and bottom, so start and end map to left and right
        // whatever the layout direction. A view whose params have no margins is left unchanged.
        it.setMargins(start ?: it.leftMargin, top ?: it.topMargin, end ?: it.rightMargin, bottom ?: it.bottomMargin)
        layoutParams = it
    }
}

fun View.setPaddingValue(top: Int? = null, bottom: Int? = null, start: Int? = null, end: Int? = null) {
    // As with setMargin, start and end are left and right padding, and null sides keep their
    // current padding.
    setPadding(start ?: paddingLeft, top ?: paddingTop, end ?: paddingRight, bottom ?: paddingBottom)
}

fun RecyclerView.setLinearLayoutManager(context: Context) {
    layoutManager = LinearLayoutManager(context)
}

val TextView.textString: String get() = text.toString()

/**
 * Colour resource to colour int.
 */
fun Int.toColorInt(): Int = ContextCompat.getColor(CustomApplication.context, this)

/**
 * Scales by 10 to the power of decimals, rounds to the nearest whole number and scales back:
 * 3.14159f with 2 gives 314 / 100f = 3.14f.
 */
fun Float.roundTo(decimals: Int): Float = 10f.pow(decimals).let { (this * it).roundToInt() / it }

/**
 * Treats "" like null, so callers need only one check.
 */
fun String?.nullIfEmpty(): String? = if (isNullOrEmpty()) null else this

fun <T> List<T>?.nullIfEmpty(): List<T>? = if (isNullOrEmpty()) null else this

fun <T> List<T>?.emptyIfNull(): List<T> = this ?: emptyList()

/**
 * Exactly one of the two blocks runs, and the value passed to ifNotNull is already non-null.
 */
fun <T> T?.ifNotNullElse(ifNotNull: (T) -> Unit, ifNull: () -> Unit) {
    if (this != null) ifNotNull(this) else ifNull()
}

fun <T> T?.replaceIfNull(value: T): T = this ?: value

/**
 * Capitalises the first letter of the field as it is typed.
 */
fun getFirstLetterShouldBeUpperCase(): TextWatcher = object : SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        // Replacing only the first character keeps the rest of the text. The edit fires this
        // watcher again, but the first letter is no longer lowercase, so the second pass changes
        // nothing.
        if (s != null && s.isNotEmpty() && s[0].isLowerCase()) s.replace(0, 1, s[0].uppercase())
    }
}
