/*
 * String holder whose toString returns the wrapped string itself.
 */
package ua.welvador.likari.utility.utils

open class RxStringResult(value: String) : RxResult<String>(value) {
	override fun toString() = value
}
