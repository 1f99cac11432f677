/*
 * Exception whose message is the toString of the state passed in.
 */
package ua.welvador.likari.base.display

class UndefinedStateException(state: State<out Payload>) : Exception(state.toString())
