/*
 * A region as just an integer id and a name.
 */
package ua.welvador.likari.entity

class Region(val id: Int, val name: String)
