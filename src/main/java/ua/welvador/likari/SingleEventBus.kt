/*
 * Event bus on a rendezvous Channel: postEvent suspends until a collector takes the event, and
 * each event reaches only one collector.
 */
package ua.welvador.likari

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class SingleEventBus<T> {

    private val _events = Channel<T>()
    val events = _events.receiveAsFlow()

    suspend fun postEvent(event: T) {
        _events.send(event)
    }
}
