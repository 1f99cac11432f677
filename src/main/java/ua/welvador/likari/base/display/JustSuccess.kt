/*
 * Data-free singleton state; every success shares this one instance and has no payload.
 */
package ua.welvador.likari.base.display

object JustSuccess : State<Payload>()
