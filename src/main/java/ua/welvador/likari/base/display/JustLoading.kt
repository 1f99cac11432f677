/*
 * Singleton state that ProgressbarMixin answers by showing its progress view.
 */
package ua.welvador.likari.base.display

object JustLoading : State<Payload>()
