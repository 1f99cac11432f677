package ua.welvador.likari.screens.create_appointment

import ua.welvador.likari.entity.Patient

/**
 * Only positive ids count as real patients; zero and negative ids are treated as virtual.
 */
fun List<Patient>.notVirtual() = filter { it.id > 0 }
/**
 * An empty list gives false.
 */
fun List<Patient>.hasNotVirtual() = isNotEmpty() && any { it.id > 0 }
