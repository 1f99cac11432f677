/*
 * Parcelable id and name pair; test() builds a fixed sample with id 0.
 */
package ua.welvador.likari.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class Specialization(val id: Int,
                     val name: String) : Parcelable {
    companion object {
        fun test() = Specialization(0, "Lolist")
    }
}
