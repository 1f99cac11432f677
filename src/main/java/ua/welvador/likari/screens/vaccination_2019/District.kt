/*
 * Holds a district's id and optional name and turns it into a list item.
 */
package ua.welvador.likari.screens.vaccination_2019

data class District(
    val id: Int,
    val name: String?
)

fun District.toItem(): DistrictAdapter.Item {
    return DistrictAdapter.Item(id, name ?: "#######")
}
