/*
 * Failure state that keeps the throwable, which ErrorToastMixin logs and shows.
 */
package ua.welvador.likari.base.display

class JustError(val exception: Throwable) : State<Payload>()
