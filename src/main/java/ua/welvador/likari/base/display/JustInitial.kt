/*
 * Data-free singleton state of type State<Payload>, with one shared instance.
 */
package ua.welvador.likari.base.display

object JustInitial : State<Payload>()
