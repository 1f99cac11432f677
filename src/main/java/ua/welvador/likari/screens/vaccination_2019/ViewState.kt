/*
 * Holds the selected district id and name and the chosen division, each null until set.
 */
package ua.welvador.likari.screens.vaccination_2019

import ua.welvador.likari.entity.Division

data class ViewState(var districtId: Int? = null,
                     var districtName: String? = null,
                     var division: Division? = null)
