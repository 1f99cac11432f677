/*
 * Generic holder exposing one wrapped value through a read-only property.
 */
package ua.welvador.likari.utility.utils

open class RxResult<T>(val value: T)
