package ua.welvador.likari.screens.vaccination_2019

/**
 * name may be null; toItem() swaps in a placeholder.
 */
data class District(
    val id: Int,
    val name: String?
)
