/*
 * States a time slot can be in; UNKNOWN covers unrecognised server strings.
 */
package ua.welvador.likari.entity

enum class Status {
    FREE, PAST, OCCUPIED, ABSENT, UNKNOWN,
}
