/*
 * Open generic base of the display states, bounded so that T extends Payload.
 */
package ua.welvador.likari.base.display

open class State<T: Payload>
