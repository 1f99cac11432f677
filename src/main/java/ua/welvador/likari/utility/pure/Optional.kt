/*
 * Wraps a nullable value so it can pass where null is refused; check isEmpty before calling get.
 */
package ua.welvador.likari.utility.pure

/**
 * Holder for a value that may be absent, for streams that cannot carry null.
 */
class Optional<T>(private val value: T?) {
    fun isEmpty() = value == null
    fun isNotEmpty() = value != null

    /**
     * Throws NullPointerException when empty.
     */
    fun get(): T = value!!

    companion object {
        /**
         * The type must be given explicitly, for example nullValue<String>(), because there is no
         * value to infer it from.
         */
        fun <T> nullValue() = Optional<T>(null)
    }
}
