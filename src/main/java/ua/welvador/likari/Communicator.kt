/*
 * Holds one app-wide bus that delivers notification strings as single-consumption events.
 */
package ua.welvador.likari

object Communicator {

    val notificationChannel = SingleEventBus<String>()

}
