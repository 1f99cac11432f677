/*
 * Holds a single current value: posting replaces it, readers see a read-only StateFlow, and
 * posting an equal value emits nothing.
 */
package ua.welvador.likari

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class StateFlowEventBus<T>(initialValue: T){
    private val _events: MutableStateFlow<T> = MutableStateFlow(initialValue)
    val events: StateFlow<T> = _events.asStateFlow()

    fun postEvent(event: T){
        _events.value = event
    }
}
