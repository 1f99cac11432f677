package ua.welvador.likari.screens.vaccination_2019

fun District.toItem(): DistrictAdapter.Item {
    // Item.name is non-null, so a District without a name gets a placeholder.
    return DistrictAdapter.Item(id, name ?: "#######")
}
