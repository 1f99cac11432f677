package ua.welvador.likari.utility.pure

/**
 * Value of a Single whose result carries nothing.
 */
object Stub
