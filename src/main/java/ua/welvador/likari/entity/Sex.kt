/*
 * Each sex carries the string resource id used to display it.
 */
package ua.welvador.likari.entity

import androidx.annotation.StringRes
import ua.welvador.likari.R

enum class Sex(@StringRes val stringRes: Int) {
    MALE(R.string.my_info_sex_male),
    FEMALE(R.string.my_info_sex_female),
}
