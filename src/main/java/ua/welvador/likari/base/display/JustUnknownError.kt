/*
 * Data-free singleton state, separate from JustError, and it carries no throwable.
 */
package ua.welvador.likari.base.display

object JustUnknownError : State<Payload>()
