/*
 * Error emitted by toSingle when a Task ends unsuccessfully.
 */
package ua.welvador.likari.utility.gms

class TaskFailedException : Exception()
