/*
 * Keeps one shared event bus per StatesTypes entry in a process-wide map, where callers register a
 * bus, fetch it later by type, and remove or clear entries.
 */
package ua.welvador.likari

import kotlin.reflect.KClass
import ua.welvador.likari.repository.AppRepository

object StateFlows {
    enum class StatesTypes(val dataClass: KClass<*>) {
        DOCTOR_SCHEDULE(DoctorSchedule::class), DOCTOR_TIMESLOTS(AppRepository.DoctorTimeSlots::class)
    }

    private val _stateFlows = mutableMapOf<StatesTypes, StateFlowEventBus<*>>()

    /**
     * Returns null when no bus is registered for the type; the cast checks only the class because
     * T is erased.
     */
    fun <T>getStateFlow(type: StatesTypes) = _stateFlows[type] as? StateFlowEventBus<T>
    fun <T>addStateFlow(type: StatesTypes, flow: StateFlowEventBus<T>){_stateFlows[type] = flow}
    fun clear(){
        _stateFlows.clear()
    }
    fun remove(type: StatesTypes){_stateFlows.remove(type)}

}
