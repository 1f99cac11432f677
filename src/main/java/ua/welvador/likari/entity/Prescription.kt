/*
 * Holds one prescription as Gson reads it, with the signa and recipe keys mapped to instructions
 * and type, and passes between Android components as a Parcelable.
 */
package ua.welvador.likari.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
class Prescription(val name: String, val form: String,
                   @SerializedName("signa") val instructions: String,
                   @SerializedName("recipe") val type: Type?,
                   val released: Boolean) : Parcelable {
    companion object {
        /**
         * Fixed sample instance, with released set to false.
         */
        fun test() = Prescription("KLOPIDROGREL", "panacea", "every day",
                Type("relaxants"), false)
    }
}
