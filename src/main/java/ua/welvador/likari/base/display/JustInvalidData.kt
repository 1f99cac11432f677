/*
 * Data-free singleton state that code tells apart from others with is-checks.
 */
package ua.welvador.likari.base.display

object JustInvalidData : State<Payload>()
