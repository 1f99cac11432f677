/*
 * Holds the user's patients and whether the declaration was signed.
 */
package ua.welvador.likari.entity

class User(val patients: List<Patient>, val declarationSigned: Boolean)
