/*
 * Open base for the data that a State's type parameter T must extend.
 */
package ua.welvador.likari.base.display

open class Payload
